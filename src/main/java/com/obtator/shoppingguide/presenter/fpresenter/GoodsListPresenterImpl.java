/*
 * Presenter for a linear goods list of one category, built on GoodsListLoader. The view hands over
 * its list widgets, and each load adds the category as cid. Each answer writes its total into the
 * rush title when the host has one. No float or order views are handed over, so the loader skips
 * those parts.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.view.View;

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

    /**
     * setPosition and setCurrentPosition both pass the visible position to the loader's counter
     * logic.
     */
    @Override
    public void setPosition(int position) {
        showPosition(position);
    }

    @Override
    public void initAdapter() {
        initList();
    }

    /**
     * loadData and loadGoods make the same call; loadType is LOAD_REFRESH or a first-load type.
     */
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
        // The activity's empty view when there is one, else the list's own.
        View empty = view.getRushEmptyLayout() != null ? view.getRushEmptyLayout() : view.getEmptyBaseLayout();
        // The error layout serves as the loader's error view, and its button triggers reload.
        setupList(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), empty);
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
            // Uses the answer's total, not the page size: a category with 35 goods reads 35 even
            // though only 20 are loaded.
            view.getRushTitle().setText(view.getHostActivity().getString(R.string.rush_goods_count, response.getTotal()));
        }
    }
}
