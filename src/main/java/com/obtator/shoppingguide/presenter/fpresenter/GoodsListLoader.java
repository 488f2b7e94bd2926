package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.GoodsListAdapter;
import com.obtator.shoppingguide.model.GoodsBean;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.net.ApiParams;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The common part of the goods list presenters: loads the first page of route goods/list, shows it
 * through GoodsListAdapter and switches the loading, empty and error views. Each presenter names
 * the views its fragment hands it and the parameters that pick its goods.
 */
public abstract class GoodsListLoader {

    /** Load types: pull-to-refresh, and a first load (70002 or 70004), which shows the loading view. */
    static final int LOAD_REFRESH = 70001;
    static final int LOAD_FIRST = 70002;
    private static final int PAGE_SIZE = 20;
    /** The back-to-top button shows once the position is past the first screen. */
    private static final int TO_TOP_POSITION = 6;

    private GoodsListAdapter adapter;
    private int position;
    private int total;

    private Activity host;
    private RecyclerView list;
    private LinearLayoutManager layoutManager;
    private SwipeToLoadLayout swipeLayout;
    private View loadingLayout;
    private View errorLayout;
    private View emptyLayout;
    private GoodsListOrderByView orderByView;
    private View floatLayout;
    private TextView floatCurrent;
    private TextView floatTotal;
    private View toTopLayout;

    /** Puts the goods/list parameters that pick this list's goods (cid, tab, round, ...). */
    protected abstract void putFilter(Map<String, Object> map);

    /** After an error: loads again. */
    protected void reload() {
        load(LOAD_FIRST);
    }

    /** Called with every answer shown. */
    protected void onLoaded(ApiResponse<List<GoodsBean>> response) {
    }

    /** Shows or hides the error view(s). */
    protected void showError(boolean shown) {
        show(errorLayout, shown);
    }

    /**
     * Takes the views that the fragment hands over for its list, then sets the adapter, the scroll
     * listener and the reload click. emptyLayout may be null: the error view then says the list is
     * empty.
     */
    void setupList(Activity host, RecyclerView list, LinearLayoutManager layoutManager, SwipeToLoadLayout swipeLayout,
                   View loadingLayout, View errorLayout, View reloadView, View emptyLayout) {
        this.host = host;
        this.list = list;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        adapter = new GoodsListAdapter(host);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showPosition(GoodsListLoader.this.layoutManager.findLastVisibleItemPosition());
            }
        });
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    /** The float counter (current/total) and back-to-top views, where the fragment hands them. */
    void setupFloat(View floatLayout, TextView floatCurrent, TextView floatTotal, View toTopLayout) {
        this.floatLayout = floatLayout;
        this.floatCurrent = floatCurrent;
        this.floatTotal = floatTotal;
        this.toTopLayout = toTopLayout;
    }

    /** A new order loads the list again in that order. */
    void setupOrderBy(GoodsListOrderByView orderByView) {
        this.orderByView = orderByView;
        orderByView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                load(LOAD_FIRST);
            }
        });
    }

    /** The position the list shows: drives the float counter and back-to-top (-1: no rows laid out yet). */
    void showPosition(int position) {
        this.position = Math.max(position, 1);
        updateFloat();
    }

    /** Loads the first page; a first load shows the loading view, a refresh stops refreshing. */
    void load(int loadType) {
        if (loadType != LOAD_REFRESH) {
            show(loadingLayout, true);
        }
        showError(false);
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.toParam("goods/list"));
        putFilter(map);
        if (orderByView != null) {
            map.put("sort", orderByView.getOrder());
        }
        map.put("page", 1);
        map.put("size", PAGE_SIZE);
        ApiCall.run(ApiCall.api().getGoodsList(ApiParams.buildParams(map, host)), new Action1<ApiResponse<List<GoodsBean>>>() {
            @Override
            public void call(ApiResponse<List<GoodsBean>> response) {
                onGoods(response);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                onFailed();
            }
        });
    }

    private void onGoods(ApiResponse<List<GoodsBean>> response) {
        List<GoodsBean> goods = response.getData();
        adapter.setData(goods);
        total = response.getTotal();
        endLoad();
        list.setVisibility(View.VISIBLE);
        if (emptyLayout != null) {
            show(emptyLayout, goods.isEmpty());
        } else if (goods.isEmpty()) {
            showReminder(R.string.empty_goods);
        }
        updateFloat();
        onLoaded(response);
    }

    private void onFailed() {
        endLoad();
        list.setVisibility(View.GONE);
        show(emptyLayout, false);
        showReminder(R.string.error_network);
    }

    /** Shows the error view with its reminder text; it is the empty view of lists that have none. */
    private void showReminder(int text) {
        showError(true);
        TextView reminder = errorLayout == null ? null : (TextView) errorLayout.findViewById(R.id.tv_error_reminder);
        if (reminder != null) {
            reminder.setText(text);
        }
    }

    private void endLoad() {
        show(loadingLayout, false);
        swipeLayout.setRefreshing(false);
    }

    /**
     * current/total while there are goods; back-to-top past the first screen, scrolling to 0. The
     * float views may be shared by several lists (pages of one tab): the list on screen owns them.
     */
    private void updateFloat() {
        if (list == null || !list.isShown()) {
            return;
        }
        show(floatLayout, total > 0);
        if (floatCurrent != null) {
            floatCurrent.setText(String.valueOf(position));
        }
        if (floatTotal != null) {
            floatTotal.setText(String.valueOf(total));
        }
        if (toTopLayout != null) {
            toTopLayout.setVisibility(position > TO_TOP_POSITION ? View.VISIBLE : View.GONE);
            toTopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.scrollToPosition(0);
                }
            });
        }
    }

    static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
