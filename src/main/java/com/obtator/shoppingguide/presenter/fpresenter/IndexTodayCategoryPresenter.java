package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsOrderView;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.Map;

/**
 * One today category page: the category's goods in a two-column grid with an order bar. The float
 * views are the today tab's (through the fragment's header/error getters).
 */
public class IndexTodayCategoryPresenter extends GoodsListLoader implements TodayCategoryPresenter {

    private final GoodsOrderView view;

    public IndexTodayCategoryPresenter(GoodsOrderView view) {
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
    public void initOrderBy() {
        setupOrderBy();
    }

    @Override
    public void loadGoodsList(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("cid", view.getCategory());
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

    @Override
    protected View loadingLayout() {
        return view.getFooterLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getEmptyLayout();
    }

    @Override
    protected View reloadView() {
        return view.getReloadButton();
    }

    @Override
    protected GoodsListOrderByView orderByView() {
        return view.getOrderByView();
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
