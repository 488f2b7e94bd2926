/*
 * Shows the upcoming half-price rush items as a vertical list and counts each one down to its
 * start. loadHalfFareData requests the list on an IO thread and handles the reply on the main
 * thread. A successful reply goes to formatShortData, which works out each item's remaining
 * seconds, gives the list to the adapter and starts one RushCountDownTimer per row. Each timer
 * rewrites its row's remaining time on every tick and marks the row started when it ends. Views,
 * data, adapter and timers live in static fields, so the static refresh() can reload the list
 * without an instance, while the parent EveryRushFragment's static swipe layout and header decide
 * when pull-to-refresh is allowed.
 */
package com.obtator.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.obtator.shoppingguide.model.HalfFareDataBean;
import com.obtator.shoppingguide.model.response.ResponseHalfFare;
import com.obtator.shoppingguide.net.ApiParams;
import com.obtator.shoppingguide.net.RetrofitClient;
import com.obtator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.util.SpaceItemDecoration;
import com.obtator.shoppingguide.util.time.TimeUtil;
import com.obtator.shoppingguide.util.timer.RushCountDownTimer;
import com.obtator.shoppingguide.util.display.DensityUtil;
import com.obtator.shoppingguide.util.log.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EveryRushListReadyFragment1120 extends BaseChildFragment
        implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /*
     * 视图
     *
     * */
    static BetterRecyclerView recyclerView;//数据列表布局
    /**
     * Hidden by hideFloatToTop after every scroll step, and only when it was found in the layout.
     */
    static LinearLayout floatToTopLayout;//回到顶部 布局


    /*
     * 设置数据的变量
     *
     * */
    protected static View contentView;
    /**
     * Raw list from the last successful reply. onTick indexes into this list, so it must keep the
     * same beans in the same order as shortDataList.
     */
    private static List<HalfFareDataBean> dataList = new ArrayList<>();//原始半价购数据
    /**
     * Rebuilt by formatShortData from the very bean objects of dataList, in the same order, so a
     * timer's index names one bean in both lists.
     */
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>();//带倒计时的半价购数据
    /**
     * Created in initRecyclerView. The static loader and the timers call it directly, so no reply
     * may arrive before that point.
     */
    private static RecHalfFareReadyListAdapter1120 adapter;
    private LinearLayoutManager layoutManager;//类型 RecyclerView 的布局管理

    /*
     * 计时器相关
     * */
    static List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Running sum of the vertical scroll deltas since the last load.
     */
    private static long scrollOffset = 0;//滑动RecyclerView时的偏移量


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(EveryRushListReadyFragment1120.this, view);
        // Kept in a static field so the static relayoutContentView can request a layout without an
        // instance; onActivityCreated sets it again.
        contentView = getRootView();
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    protected void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 5));
        // The adapter starts with the empty shortDataList. Later lists reach it through setData in
        // formatShortData.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        recyclerView.setAdapter(adapter);
        // The listener turns the parent's pull-to-refresh on or off and hides the back-to-top
        // layout.
        recyclerView.addOnScrollListener(new ScrollListener());
        isPrepared = true;
        onPrepareView();
        // Reads the parent EveryRushFragment's static swipe layout directly, so the parent must
        // have set it before this list is built.
        EveryRushFragment.swipeToLoadLayout.setDebug(true);
        loadHalfFareData();//加载原始半价购数据
    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutFragmentView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the static root reference once the host activity exists.
        contentView = getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops every timer made for the current list when the view goes away.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
    }

    @Override
    public void onRefreshData() {
        // Pull-to-refresh reloads the whole list. Only a non-null reply or an error stops the
        // spinner.
        loadHalfFareData();//加载原始半价购数据
    }

    @Override
    public void onStopLoad() {
    }


    @Override
    protected void onPrepareView() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isViewCreated) {

        }
    }

    /*
     * 重新加载页面，重载 Fragment
     * */
    public static void refresh() {
        // Static entry point for other screens: it asks the last root view to lay out again, then
        // reloads the data.
        relayoutContentView();
        loadHalfFareData();//加载原始半价购数据
    }

    /*
     * 重新布局Fragment视图
     * */
    private void relayoutFragmentView() {
        if (getRootView() != null) {
            getRootView().requestLayout();
        }
    }


    /*
     * 加载半价购数据
     * */
    private static void loadHalfFareData() {
        // Resets the running scroll sum before each request.
        scrollOffset = 0;
        // Each value is wrapped by ApiParams.toParam, and buildParams then combines the map with
        // the context.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.toParam("ddq/every"));
        map.put("rob", ApiParams.toParam("2"));
        map.put("type", ApiParams.toParam("1"));
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the adapter and views may be touched.
        RetrofitClient.getApiService("http://api.example/").getEveryRushData(ApiParams.buildParams(map, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onResponse(ResponseHalfFare responseHalfFare) {
                        // A null reply leaves the spinner and the list as they are. Status 0
                        // replaces the list, and any other status only stops refreshing.
                        if (responseHalfFare != null) {
                            EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                            if (responseHalfFare.getStatus() == 0) {
                                // The raw list is stored in the static field before formatting,
                                // because every timer's onTick reads from it by index.
                                dataList = responseHalfFare.getData();
                                formatShortData(dataList);
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        // Action1 is used raw here, so call casts the value and forwards it to
                        // onResponse.
                        onResponse((ResponseHalfFare) o);
                    }
                }, new Action1() {
                    public void onError(Throwable throwable) {
                        // A failed request only stops the spinner and prints the stack trace. The
                        // list on screen stays.
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    /*
     * 实例化 EveryRushListReadyFragment1120
     * */
    public static EveryRushListReadyFragment1120 newInstance(String typeString) {
        // typeString travels in the fragment arguments, which Android keeps when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * 计算倒计时，并为每条数据生成 RushCountDownTimer
     * */
    private static void formatShortData(List<HalfFareDataBean> dataList) {
        // countTime is in seconds, because the timer is given 1000 × countTime and each tick
        // stores millis / 1000. Example: start time 100 s after server time gives countTime 100
        // and a 100000 ms timer. An item that has already started gives 0 or a negative value.
        // dataList must not be null; an empty list gives no rows and no timers.
        // Timers from the previous list are stopped and dropped when a new list arrives, so a failed
        // load keeps them counting. Each timer writes to a fixed index and must never outlive the
        // list it was made for.
        if (countDownTimers.size() > 0) {//结束计时器
            for (RushCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        List<HalfFareDataBean> list = new ArrayList<>();
        for (HalfFareDataBean data : dataList) {
            long countTime = TimeUtil.toTimestamp(data.getStart_time()) - data.getServer_time();
            LogUtil.debug("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + data.getStart_time());
            LogUtil.debug("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + countTime);
            data.setCountTime(countTime);
            list.add(data);
        }

        shortDataList = list;
        // setData runs before any timer exists for the new list.
        adapter.setData(shortDataList);

        // Creates one timer per row. The loop index i becomes that timer's fixed position.
        for (int i = 0; i < shortDataList.size(); i++) {
            countDownTimers.add(createCountDownTimer(shortDataList.get(i), i));
        }
    }

    /*
     * 生成 RushCountDownTimer
     * */
    private static RushCountDownTimer createCountDownTimer(HalfFareDataBean data, final int position) {
        long countTime = data.getCountTime();
        // Each timer keeps the index it was created with. That is why every new list cancels all
        // timers before it replaces the old one.
        RushCountDownTimer countDownTimer = new RushCountDownTimer(1000L * countTime, 10L) {
            @Override
            public void onFinish() {
                // When the count ends, the adapter marks this row started and redraws the whole
                // list.
                adapter.markStarted(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stores whole seconds left, rounded down: 99,990 ms gives 99. The bean comes from
                // dataList, but it is the same object shortDataList holds at this index, so the
                // adapter shows the new value.
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.notifyDataSetChanged();
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    /*
     * 重新布局 Fragment 视图
     * */
    public static void relayoutContentView() {
        if (contentView != null) {
            contentView.requestLayout();
        }
    }

    /*
     * 设置 RecyclerView 滑动监听
     * */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            // Every change of scroll state also asks the root view to lay out again.
            relayoutFragmentView();

            // -100 is used when the parent header is absent. It is below the 200 limit, so refresh
            // is turned off.
            int top = -100;
            if (EveryRushFragment.headerView != null) {
                int[] loc = new int[2];
                EveryRushFragment.headerView.getLocationOnScreen(loc);
                // The header's top on screen, converted from pixels to dp.
                top = DensityUtil.pxToDp(mContext.getApplicationContext(), loc[1]);
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            LogUtil.debug("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            LogUtil.debug("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // Refresh is turned off when the header top is at most 200 dp or the first item is not
            // showing. It is turned on only when the top is at least 210 dp and the first item
            // shows. Between 201 and 209 dp at the first item neither branch runs, so a top of 205
            // keeps the previous setting.
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            // For RecyclerView, dy is positive when scrolling toward later items and negative when
            // scrolling back, so the sum is the net offset.
            scrollOffset += dy;
            hideFloatToTop(scrollOffset);
        }
    }

    /*
     * 隐藏 回到顶部 布局
     * */
    private void hideFloatToTop(long scrollOffset) {
        // Hides the back-to-top layout whenever it exists. It is called on every scroll step.
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
