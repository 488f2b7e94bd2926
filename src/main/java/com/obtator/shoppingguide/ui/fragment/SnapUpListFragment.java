/*
 * Shows one category's snap-up goods in a vertical recycler list and leaves loading to a
 * GoodsListPresenterImpl, for which it acts as the LinearGoodsListView. The category id comes in
 * the arguments built by newInstance and is read in inflateRootView. Views are bound by
 * ButterKnife in onCreateView. initView sets up the layout manager, marks the fragment prepared
 * and calls lazyLoad, which builds the adapter and loads data only when the fragment is both
 * visible and prepared. Header, title and empty views come from the host activity, which onAttach
 * casts to SnapUpNewActivity.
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
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.GoodsListPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.activity.SnapUpNewActivity;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.view.LinearGoodsListView;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, LinearGoodsListView {

    /**
     * Created in initPresenter. lazyLoad and onRefresh use it, so it must exist before initView
     * calls lazyLoad.
     */
    private GoodsListPresenter presenter;
    /**
     * Static, so it is shared by every instance: onResumed sets it to 0 and onPaused sets it to 1, and
     * the last instance to run either one decides the value.
     */
    public static int resumed = 0;
    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     * They are null before onCreateView and after onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//异常提示图
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//异常提示语
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载按钮

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//异常重新加载布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载布局

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase; //内容布局

    /*公共数据*/
    private int categoryId = -1; //商品列表类型

    /**
     * Built in initView. lazyLoad reads the last visible position from it once an adapter exists.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Set in onAttach. Every rush and snap-up header getter goes through it, so those getters need
     * the fragment attached.
     */
    SnapUpNewActivity snapUpActivity;
    private int pageIndex = 0;

    /**
     * Closes the statistics page under the same isUserVisible check that onVisible uses to open
     * it, so starts and ends stay paired.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isUserVisible){
            StatAgent.onPageEnd();
        }
    }

    /**
     * Returns without doing anything until both isFragmentVisible and isPrepared hold. isPrepared
     * is set in initView, so an earlier call never touches the views.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isFragmentVisible);
        if (isFragmentVisible && isPrepared) {
            // The position starts at 1. If the list already has an adapter, it is replaced by the
            // last visible item: with items up to index 12 on screen, 12 is passed.
            presenter.setPosition(1);
            // A null adapter marks the first load: the adapter is built and data is requested
            // once. Later visits only report the position.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null) {
                    presenter.initAdapter();
                    // 70004 is the value passed for the first load, while onRefresh passes 70001.
                    presenter.loadData(70004);
                }
            } else {

                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The decoration gets the application context rather than the activity, together with its
        // two numeric arguments.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 7));

        // This must come before lazyLoad. Otherwise lazyLoad sees isPrepared false and skips the
        // first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener is registered, but pulling is disabled here. The presenter can still reach
        // the layout through getSwipeLayout.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    /**
     * 获取Activity
     *
     * @return 返回Activity
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * 获取RecyclerView
     *
     * @return 返回BetterRecyclerView
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * 获得fragment传递过来的cid
     *
     * @return int
     */
    @Override
    public int getCid() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * These delegates dereference snapUpActivity, which is null before onAttach.
     */
    @Override
    public RelativeLayout getRushEmptyLayout() {
        return snapUpActivity.getRushEmptyLayout();
    }

    @Override
    public LinearLayout getRushHeaderLayout() {
        return snapUpActivity.getRushHeaderLayout();
    }

    @Override
    public TextView getRushTitle() {
        return snapUpActivity.getRushTitle();
    }

    @Override
    public TextView getRushSubtitle() {
        return snapUpActivity.getRushSubtitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view the base class returned, filling every @Bind field from it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any activity other than
        // SnapUpNewActivity.
        snapUpActivity = (SnapUpNewActivity) context;
    }

    @Override
    public LinearLayout getSnapUpHeader() {
        return snapUpActivity.getSnapUpHeader();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if(isUserVisible){
            // The page name is a fixed label plus the category, so category 3 is reported as
            // 实时疯抢榜_3.
            StatAgent.onPageStart("实时疯抢榜_"+categoryId);
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // This replaces the initial -1. getInt reads the Integer stored by putSerializable, and a
        // missing key yields 0. getArguments is null unless arguments were set, as newInstance
        // does.
        categoryId = getArguments().getInt("cid");
    }

    /**
     * SwipeToLoadLayout接口方法
     */
    @Override
    public void onRefresh() {
        // Asks the presenter to load with 70001, the value used for refresh.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the bound fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // cid is autoboxed to an Integer here, and inflateRootView reads it back with getInt.
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        resumed = 0;
    }

    @Override
    public void onPaused() {
        super.onPaused();
        resumed = 1;
    }
}
