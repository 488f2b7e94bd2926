/*
 * Shows a two-column pull-to-refresh grid of newly arrived goods and hands loading to an
 * IndexTodayNewsArrivalPresenter, which uses this fragment as its RecyclerListView. Its
 * float-button and divider views and its refresh actions are reached through static calls on
 * IndexTodayNewsFragment, so every instance gets the same ones. initView sets up the grid, marks
 * the fragment prepared and calls loadData. loadData loads only while the fragment is visible and
 * only when no adapter is set yet. onVisible and onInvisible pair the page statistics calls and
 * toggle showTop.
 */
package com.obtator.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.obtator.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenter;
import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.obtator.shoppingguide.ui.fragment.view.RecyclerListView;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.tracker.PageTracker;

public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, RecyclerListView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private GridLayoutManager layoutManager;
    /**
     * Set true in loadData and never reset in this class; it appears in the debug logs.
     */
    private boolean otherBuyTimerStarted = false;
    /**
     * True while the fragment is shown: set in onVisible and loadData, cleared in onInvisible.
     */
    private boolean showTop = false;
    private boolean hasLoaded = false;
    private TodayNewsArrivalPresenter presenter;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Only the tag is stored in the arguments, and this fragment reads no arguments itself.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment baseFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        // The log runs before showTop is cleared, so it shows the flags as they were while
        // visible.
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"+showTop+"_"+otherBuyTimerStarted);
        super.onInvisible();
        showTop = false;
        // The fixed page name matches the one passed to StatService.onPageStart in onVisible, so
        // the start and end calls pair up.
        if(isStatStarted){
            PageTracker.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "\u9996\u9875");
        }
    }

    @Override
    protected void loadData() {
        // Runs only after initView has set isPrepared and while the fragment is visible; otherwise
        // nothing is loaded and the flags below stay as they are.
        if (isVisibleToUser && isPrepared) {
            presenter.updateVisiblePosition(1);
            otherBuyTimerStarted = true;
            hasLoaded = true;
            showTop = true;
            // No adapter yet means the first visit, so the grid is set up and new arrivals are
            // fetched. Later visits only report the last visible item to the presenter.
            if(recyclerNewsArrival.getAdapter()==null){
                presenter.initRecycler();
                presenter.loadNewsArrival();
            }else{
                presenter.updateVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10001, 5));
        // isPrepared is set before loadData so a fragment that is already visible loads at once.
        // The refresh listener is attached after that first call.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexTodayNewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Static access, so every instance of this fragment gets whatever IndexTodayNewsFragment
        // returns, and the same holds for the getters below.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void reloadData() {
        // A reload goes through IndexTodayNewsFragment.refreshAll rather than through this
        // fragment's presenter.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"+showTop+"_"+otherBuyTimerStarted);
        showTop = true;
        // The tracker page name is the class name with the fixed suffix, giving
        // "IndexTodayNewsArrivalFragment_cid=shangxin".
        PageTracker.onPageStart(this.getClass().getSimpleName()+ "_cid=shangxin");
        StatService.onPageStart(activity.getApplicationContext(), "\u9996\u9875");
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh first asks IndexTodayNewsFragment to refresh its list, then has the
        // presenter fetch new arrivals again.
        IndexTodayNewsFragment.refreshList();
        presenter.loadNewsArrival();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(). From here on the bound views are null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // onResumed and onPaused only log the two flags after the base class handles the event.
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"+showTop+"_"+otherBuyTimerStarted);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->"+showTop+"_"+otherBuyTimerStarted);
    }
}
