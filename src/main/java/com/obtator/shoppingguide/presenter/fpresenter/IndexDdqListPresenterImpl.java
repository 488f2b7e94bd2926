/*
 * Presenter for the goods of one ddq round in a linear list, built on GoodsListLoader. init hands
 * over the list views, requestData loads the first page, and each request filters by the round's
 * id.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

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
        // The value is treated as the visible list position.
        showPosition(position);
    }

    @Override
    public void init() {
        setupList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getEmptyBaseLayout());
    }

    @Override
    public void requestData(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        // The view's round is read on every request, so it must be set before the first load.
        map.put("round", view.getRushBuyRound().getId());
    }
}
