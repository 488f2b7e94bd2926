/*
 * Shows one rush-buy tab's goods as a vertical pull-to-refresh list, driven by a RushBuyPresenter
 * that is built with this fragment and can read the tab and the views through the getters here.
 * newInstance stores the tab entity serialized in the arguments, and inflateLayout restores it.
 * setupGoodsList configures the recycler, marks data ready and calls lazyLoad. lazyLoad issues the
 * first load only while no adapter is set. Resume and pause write a static flag shared by every
 * instance, and visibility changes start and end page tracking named after the tab title.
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
import com.obtator.shoppingguide.presenter.fpresenter.RushBuyPresenter;
import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.view.TabGoodsListView;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.tracker.PageTracker;

public class RushBuyGoodsListFragment extends BaseFragment
        implements TabGoodsListView, OnRefreshListener, OnItemClickListener {

    /**
     * Static and shared by every instance. onResumed sets it to 0 and onPaused sets it to 1, and the
     * last call from any instance wins.
     */
    public static int isForeground = 0;
    /**
     * Set in initPresenter; lazyLoad and onRefresh need it to be non-null.
     */
    private RushBuyListPresenter presenter;
    /**
     * Starts as an empty entity, but inflateLayout replaces it with whatever the arguments hold
     * under "indicator"; onVisible then reads its title.
     */
    private CustomTabEntity indicator = new CustomTabEntity();
    private int pendingPage = 0;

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

    /**
     * Null until setupGoodsList runs; getLayoutManager and the second branch of lazyLoad read it.
     */
    private LinearLayoutManager layoutManager;

    public static RushBuyGoodsListFragment newInstance(CustomTabEntity tabEntity) {
        // The entity is stored under "indicator", the key inflateLayout reads back, so the two
        // must stay in step.
        Bundle args = new Bundle();
        args.putSerializable("indicator", tabEntity);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        this.indicator = (CustomTabEntity) getArguments().getSerializable("indicator");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = super.onCreateView(inflater, group, bundle);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        // The tracked name is the class name plus the tab title; for example, a tab titled "10:00"
        // starts "RushBuyGoodsListFragment_10:00".
        super.onVisible();
        PageTracker.onPageStart(getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    @Override
    protected void onInvisible() {
        // Tracking is ended only while isVisibleToUser is still set.
        super.onInvisible();
        if (isVisibleToUser) {
            PageTracker.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isViewCreated);

        if (isViewCreated && isDataReady) {
            // The position is reset to 1 first. With no adapter this is the first load, which is
            // skipped while activity is null. Otherwise the presenter gets the last visible row,
            // for example 7 when rows 0 to 7 are on screen.
            presenter.setCurrentPosition(1);

            if (recyclerGoodsList.getAdapter() == null) {
                if (activity == null) {
                    return;
                }
                presenter.initList();
                // The initial request uses code 70004, while a refresh uses 70001.
                presenter.loadGoods(70004);
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        isForeground = 0;
    }

    @Override
    public void onPaused() {
        super.onPaused();
        isForeground = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads through the presenter with code 70001.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls all bound views, so the view getters return null until the next bind.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new RushBuyPresenter(this);
    }

    @Override
    protected void setupGoodsList() {
        // The list is vertical and not reversed, and the decoration gets 10006 and 0. The
        // data-ready flag and lazyLoad come after the layout manager is set so lazyLoad can read
        // it, and the refresh listener is attached last.
        recyclerGoodsList.setHasFixedSize(true);//固定尺寸,但是内容可变化
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10006, 0));

        isDataReady = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CustomTabEntity getTabEntity() {
        return indicator;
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
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRushEmptyLayout() {
        return null;
    }

    @Override
    public LinearLayout getSnapUpHeader() {
        return null;
    }

    @Override
    public TextView getRushTitle() {
        return null;
    }

    @Override
    public TextView getRushSubtitle() {
        return null;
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
    public LinearLayout getRushHeaderLayout() {
        return null;
    }
}
