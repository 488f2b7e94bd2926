/*
 * Shows one category of discounted goods as a vertical pull-to-refresh list, with requesting and
 * filling done by a DiscountListPresenter that reads the fragment back through its
 * GoodsGridCountView getters. newInstance packs a category id and banner URL into the arguments,
 * and inflateView unpacks them. initViews sets up the recycler and then runs lazyLoad, whose first
 * visible, prepared pass asks the presenter for data. Visibility changes start and end a
 * statistics page and tell the presenter whether the list is on screen.
 */
package com.obtator.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.DiscountListPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.obtator.shoppingguide.ui.activity.DiscountActivity;
import com.obtator.shoppingguide.ui.fragment.view.GoodsGridCountView;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 折上折商品列表fragment
 */

public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsGridCountView {

    /**
     * 当前视图是否可见
     */
    public static int visibleFlag = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private DiscountListPresenter presenter;
    /**
     * Stays -1 until inflateView copies the cid argument; it names the statistics page and reaches
     * the presenter through getCategoryId.
     */
    private int categoryId = -1;
    private String bannerUrl = "";
    private int pageIndex = 0;

    DiscountActivity activity = new DiscountActivity();

    /**
     * Stores the id and banner under the keys cid and cBanner, which inflateView reads. The int is
     * boxed as a Serializable Integer, which getInt still reads back, so newInstance(12, url)
     * yields categoryId 12 once the view is inflated.
     */
    public static DiscountListFragment newInstance(int cid, String cBanner) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        args.putSerializable("cBanner", cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Acts only once the view exists. The presenter is checked because it stays null until
     * createPresenter assigns it.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            if (presenter != null)
                presenter.setVisible(false);
            StatAgent.onPageEnd();
        }
    }

    /**
     * Proceeds only when the fragment is both visible and prepared, and first resets the presenter
     * to page 1. With no adapter yet, this is the first load: given a host activity, it
     * initialises the presenter and requests data with code 70004. Once an adapter exists, the
     * page is set to the last visible item position instead. For example, it becomes 23 when the
     * 24th row is the lowest on screen, or -1 when no row is shown.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        if (!isVisible || !isPrepared) {
            return;
        } else {
            presenter.setPage(1);
            if (recyclerGoodsList == null) {
                return;
            } else {
                if (recyclerGoodsList.getAdapter() == null) {
                    if (mActivity != null) {
                        presenter.init();
                        presenter.requestData(70004);
                    }
                } else {
                    presenter.setPage(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    /**
     * Marks the fragment prepared only after the list is set up, so the lazyLoad call just after
     * it can pass its gate when already visible. The refresh listener is registered after that
     * first request.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 10));
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Inflates the list layout into rootView and copies back the arguments that newInstance wrote.
     * getArguments is read without a check, so the fragment needs arguments set before this runs.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        Bundle bundle = getArguments();
        int cid = bundle.getInt("cid");
        String cBannerProp = bundle.getString("cBanner");
        bannerUrl = cBannerProp;
        this.categoryId = cid;
    }

    /**
     * Pull-to-refresh requests with code 70001, distinct from the 70004 that lazyLoad uses for the
     * first load.
     */
    @Override
    public void onRefresh() {
        presenter.requestData(70001);
    }

    /**
     * Starts a statistics page named after the category, for example 折上折_12 for category 12, which
     * onInvisible ends. Both steps are skipped until the view exists.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            StatAgent.onPageStart("折上折_" + categoryId);
            LogUtil.log("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null)
                presenter.setVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * visibleFlag is static, so all instances share it: 0 after any instance resumes, 1 after any
     * instance pauses, and the last call wins.
     */
    @Override
    public void onResumed() {
        super.onResumed();
        visibleFlag = 0;
    }

    @Override
    public void onPaused() {
        super.onPaused();
        visibleFlag = 1;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return linearErrorReload;
    }

    /**
     * The error, loading and empty layouts come from static accessors on DiscountActivity, not
     * from this fragment's own bound views.
     */
    @Override
    public RelativeLayout getErrorLayout() {

        return DiscountActivity.getErrorLayout();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return DiscountActivity.getLoadingLayout();
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return DiscountActivity.getEmptyLayout();
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
