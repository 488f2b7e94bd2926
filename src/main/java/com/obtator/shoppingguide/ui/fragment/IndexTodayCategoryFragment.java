/*
 * Shows one category's goods in a two-column pull-to-refresh grid and hands the loading work to an
 * IndexTodayCategoryPresenter, which uses this fragment as its GoodsOrderView. The category id
 * comes in through newInstance as a string argument. initRootView reads it into cid, and it is
 * returned by getCategory and used in page statistics. Once initView has set up the grid and
 * marked the fragment prepared, loadData runs the first load only while the fragment is visible,
 * and later visits just report the last visible item. Float-button and divider views come from
 * IndexTodayNewsFragment, and the rest come from this fragment's bound layout.
 */
package com.obtator.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenter;
import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.obtator.shoppingguide.ui.fragment.view.GoodsOrderView;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obtator.shoppingguide.util.PageKeys;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.tracker.PageTracker;

/**
 * 品类分页列表
 */

public class IndexTodayCategoryFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsOrderView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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

    /**
     * Created in createPresenter(). loadData() and onRefresh() dereference it without a null check.
     */
    private TodayCategoryPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * The float getters and getDividerView are called through this field, and
     * IndexTodayNewsFragment exposes the same methods statically, as the news-arrival screen uses
     * them.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    /**
     * Stays "" unless initRootView finds a non-empty cid argument.
     */
    private String cid = "";

    /**
     * Stores cid as text, so 12 becomes "12", and initRootView later reads it back into the cid
     * field.
     */
    public static IndexTodayCategoryFragment newInstance(String tag,int cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", ""+cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isStatStarted comes from BaseFragment. The page name is built from the same key and cid
        // as in onVisible, so the end call matches the start.
        if (isStatStarted) {
            PageTracker.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageKeys.getPageName("f_index_category", cid));
        }
    }
    @Override
    protected void loadData() {
        // Both flags are needed. isPrepared is set in initView once the grid exists, so a call
        // before that, or while hidden, does nothing.
        if (isVisibleToUser && isPrepared) {
            // The presenter is told position 1 first, and on a return visit the real last visible
            // position follows below.
            presenter.updateVisiblePosition(1);
            // A null adapter is treated as the first visit: the list and sort bar are set up and
            // goods are loaded with 70002, whereas a pull to refresh passes 70001.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initRecycler();
                presenter.initOrderBy();
                presenter.loadGoodsList(70002);
            } else {
                presenter.updateVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager must exist before loadData below, because its else branch asks it for
        // the last visible item.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new  SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set just before loadData so the first load can start right away when the fragment is
        // already visible.
        isPrepared = true;
        loadData();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexTodayCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategory() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return newsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return newsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return newsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return newsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens after super.onCreateView returns the view, so the @Bind fields are null
        // until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return newsFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tracker page name is the class name plus the category; for cid "12" it is
        // "IndexTodayCategoryFragment_cid=12".
        PageTracker.onPageStart(this.getClass().getSimpleName()+ "_cid=" + cid);
        StatService.onPageStart(activity.getApplicationContext(), PageKeys.getPageName("f_index_category", cid));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // TextUtils.isEmpty is true for null as well as "", so a missing or empty argument keeps
        // the default cid.
        String temp = getArguments().getString("cid");
        if (!TextUtils.isEmpty(temp)){
            cid= temp;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--cid-->"+cid);
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeToLoadLayout registered in initView. It reloads goods through the
        // presenter with 70001 rather than the first-load 70002.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(). It nulls every @Bind field, so any later use of these views
        // would throw NullPointerException.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPaused() {
        super.onPaused();
    }
}
