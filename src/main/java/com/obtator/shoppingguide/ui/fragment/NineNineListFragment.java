/*
 * Shows one category of nine-nine goods as a two-column pull-to-refresh grid with loading and
 * error-reload panels, and leaves fetching and rendering to a NineNineListPresenter. newInstance
 * puts the category tag in the arguments bundle, and inflateLayout reads it back. The presenter is
 * built with this fragment and can reach the views through the getters here; four of those return
 * floating-button views held statically by IndexNineNineFragment. setupGoodsList configures the
 * grid, marks data ready and calls lazyLoad. That first load runs only while the recycler has no
 * adapter; otherwise lazyLoad just records the last visible grid position. Visibility changes
 * start and end page tracking named after the category.
 */
package com.obtator.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.NineNineListPresenter;
import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.obtator.shoppingguide.ui.fragment.view.OrderedGoodsView;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obtator.shoppingguide.util.PageKeys;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;

/**
 * 九块九列表商品列表 Fragment
 */
public class NineNineListFragment extends BaseChildFragment
        implements OrderedGoodsView, OnRefreshListener, OnItemClickListener {

    /**
     * Prefix for every log line in this class and part of the name under which the page is
     * tracked.
     */
    private static String logTag = NineNineListFragment.class.getSimpleName();
    /**
     * Stays at its empty default unless the arguments carry a non-empty tag; getCategory returns
     * it, and it also names the tracked page.
     */
    private String categoryTag = "";
    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it, so initPresenter has to run
     * before either of them.
     */
    private GoodsListPresenter presenter;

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
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Null until setupGoodsList runs; getGridLayoutManager and the second branch of lazyLoad read
     * it.
     */
    private GridLayoutManager layoutManager;

    public static NineNineListFragment newInstance(String tag) {
        // The tag is stored under "category_tag", the same key inflateLayout reads, so the two
        // must stay in step; a null or empty tag leaves categoryTag at its default.
        Bundle args = new Bundle();
        args.putString("category_tag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = super.onCreateView(inflater, group, bundle);
        // Binding uses the view returned by the base class, so the @Bind fields are filled only
        // after super.onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true: isDataReady is set only in setupGoodsList, and isViewCreated is
        // inherited from the base class.
        if (isViewCreated && isDataReady) {
            LogUtil.log(logTag + "_lazyLoad--category_tag-->" + categoryTag);

            // The position is reset to 1 on every pass and then overwritten when a list already
            // exists; for example, if grid items up to index 13 are on screen, the presenter ends
            // up with 13.
            presenter.setCurrentPosition(1);
            // A missing adapter means the list was never filled, so this is the first load; it is
            // skipped entirely while activity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity == null) {
                    return;
                }
                // Prepares the list, then requests goods with code 70002, which differs from the
                // 70001 that onRefresh passes.
                presenter.initList();
                presenter.loadGoods(70002);
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log(logTag + "_onVisible--isVisible-->" + IndexNineNineFragment.nineNineVisible);
        LogUtil.log(logTag + "_onVisible--category_tag-->" + categoryTag);
        com.xckj.stat.sdk.tracker.PageTracker.onPageStart(logTag + "_categoryTag=" + categoryTag);
        if (activity != null) {
            StatService.onPageStart(activity.getApplicationContext(), PageKeys.getPageName("f_nine", categoryTag));
        }

    }

    @Override
    protected void onInvisible() {
        // Tracking is ended only while isVisibleToUser is still set, and the second tracker is
        // ended under the same page name that onVisible started.
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.log(logTag + "_onInvisible--isVisible-->" + IndexNineNineFragment.nineNineVisible);
            LogUtil.log(logTag + "_onInvisible--category_tag-->" + categoryTag);
            com.xckj.stat.sdk.tracker.PageTracker.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageKeys.getPageName("f_nine", categoryTag));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The tag is read when the layout is inflated; getArguments must be non-null here, which
        // holds for fragments made by newInstance.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        String tempTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tempTag)) {
            this.categoryTag = tempTag;
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    protected void setupGoodsList() {
        // The grid has two columns, and the decoration is given 10004 and 5 as its arguments. The
        // data-ready flag and lazyLoad come only after the layout manager is set, so lazyLoad
        // never reads a null layoutManager, and the refresh listener is attached after that first
        // load attempt.
        recyclerGoodsList.setHasFixedSize(true);//固定尺寸,但是内容可变化
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10004, 5));


        isDataReady = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    @Override
    public void onResumed() {
        super.onResumed();

        LogUtil.log(logTag + "_onResume--category_tag-->" + categoryTag);
    }

    @Override
    public void onPaused() {
        super.onPaused();

        LogUtil.log(logTag + "_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtil.log(logTag + "_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, so getters such as getSwipeLayout return null
        // from here until the view is bound again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Holds no state and does nothing when called.
     */
    public static void clearState() {
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public String getCategory() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getErrorLayout() {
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
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
    }
}
