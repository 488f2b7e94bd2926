package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.GoodsBean;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.LinearGoodsListView;

import java.util.List;
import java.util.Map;

/**
 * The snap-up list: the goods of one category in a linear list; the activity's header tells how
 * many there are.
 */
public class GoodsListPresenterImpl extends GoodsListLoader implements GoodsListPresenter {

    private final LinearGoodsListView view;

    public GoodsListPresenterImpl(LinearGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        showPosition(position);
    }

    @Override
    public void initAdapter() {
        setupList();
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
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("cid", view.getCid());
    }

    @Override
    protected void onLoaded(ApiResponse<List<GoodsBean>> response) {
        if (view.getRushTitle() != null) {
            view.getRushTitle().setText(host().getString(R.string.rush_goods_count, response.getTotal()));
        }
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

    /** The activity's empty view when there is one, else the list's own. */
    @Override
    protected View emptyLayout() {
        return view.getRushEmptyLayout() != null ? view.getRushEmptyLayout() : view.getEmptyBaseLayout();
    }
}
