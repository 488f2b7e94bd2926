package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.obtator.shoppingguide.ui.fragment.view.RecyclerListView;

import java.util.Map;

/**
 * The today tab's new arrivals page: the new goods in a two-column grid. It has no loading view; a
 * click on its error view asks the fragment to reload. The float views are the today tab's.
 */
public class IndexTodayNewsArrivalPresenter extends GoodsListLoader implements TodayNewsArrivalPresenter {

    private final RecyclerListView view;

    public IndexTodayNewsArrivalPresenter(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void updateVisiblePosition(int position) {
        showPosition(position);
    }

    @Override
    public void initRecycler() {
        setupList();
    }

    @Override
    public void loadNewsArrival() {
        load(LOAD_FIRST);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("new", 1);
    }

    @Override
    protected void reload() {
        view.reloadData();
    }

    @Override
    protected Activity host() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView list() {
        return view.getRecyclerView();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getGridLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeLayout();
    }

    /** The fragment's loading getter hands the back-to-top view. */
    @Override
    protected View loadingLayout() {
        return null;
    }

    @Override
    protected View errorLayout() {
        return view.getEmptyLayout();
    }

    @Override
    protected View reloadView() {
        return view.getEmptyLayout();
    }

    @Override
    protected View floatLayout() {
        return view.getEmptyBaseLayout();
    }

    @Override
    protected TextView floatCurrent() {
        return view.getErrorTitle();
    }

    @Override
    protected TextView floatTotal() {
        return view.getErrorMessage();
    }

    @Override
    protected View toTopLayout() {
        return view.getLoadingLayout();
    }
}
