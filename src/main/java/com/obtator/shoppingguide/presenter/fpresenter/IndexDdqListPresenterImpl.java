package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.IndexDdqListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.RushBuyListView;

import java.util.Map;

/**
 * One ddq round page: the goods of its round in a linear list.
 */
public class IndexDdqListPresenterImpl extends GoodsListLoader implements IndexDdqListPresenter {

    private final RushBuyListView view;

    public IndexDdqListPresenterImpl(RushBuyListView view) {
        this.view = view;
    }

    @Override
    public void setPage(int position) {
        showPosition(position);
    }

    @Override
    public void init() {
        setupList();
    }

    @Override
    public void requestData(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("round", view.getRushBuyRound().getId());
    }

    @Override
    protected Activity host() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView list() {
        return view.getRecyclerGoodsList();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorReloadLayout();
    }

    @Override
    protected View reloadView() {
        return view.getErrorReloadButton();
    }

    @Override
    protected View emptyLayout() {
        return view.getEmptyBaseLayout();
    }
}
