package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.OrderedGoodsView;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.Map;

/**
 * One 9.9 tab page: the goods of its tab in a two-column grid, in the order the order bar picks.
 * The float views are the 9.9 tab's, handed through the fragment's empty/title/header getters.
 */
public class NineNineListPresenter extends GoodsListLoader implements GoodsListPresenter {

    private final OrderedGoodsView view;

    public NineNineListPresenter(OrderedGoodsView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        showPosition(position);
    }

    @Override
    public void initAdapter() {
        initList();
    }

    @Override
    public void loadData(int loadType) {
        load(loadType);
    }

    @Override
    public void setCurrentPosition(int position) {
        showPosition(position);
    }

    @Override
    public void initList() {
        setupList();
        setupOrderBy();
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("tab", view.getCategory());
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
        return view.getGridLayoutManager();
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
        return view.getErrorLayout();
    }

    @Override
    protected View reloadView() {
        return view.getErrorReloadButton();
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
        return view.getTitleView();
    }

    @Override
    protected TextView floatTotal() {
        return view.getSubtitleView();
    }

    @Override
    protected View toTopLayout() {
        return view.getHeaderLayout();
    }
}
