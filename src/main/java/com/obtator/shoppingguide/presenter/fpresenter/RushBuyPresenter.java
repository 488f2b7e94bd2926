package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.TabGoodsListView;

import java.util.Map;

/**
 * One rush-buy tab: the goods of the tab named by its entity, in a linear list.
 */
public class RushBuyPresenter extends GoodsListLoader implements RushBuyListPresenter {

    private final TabGoodsListView view;

    public RushBuyPresenter(TabGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        showPosition(position);
    }

    @Override
    public void initList() {
        setupList();
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("tab", view.getTabLayout().getTabTitle());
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
        return view.getErrorLayout();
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
