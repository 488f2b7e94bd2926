/*
 * Presenter for one category page of the today tab, built on GoodsListLoader. initRecycler hands
 * over a grid list and the tab's shared float views. initOrderBy hooks the order bar, and each
 * load sends the category as cid together with the bar's sort. initRecycler has to run before any
 * load, because the loader needs the host and adapter it sets.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsOrderView;

import java.util.Map;

/**
 * One today category page: the category's goods in a two-column grid with an order bar. The float
 * views are the today tab's.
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
        // No empty layout is passed, so an empty answer shows the error view with the empty_goods
        // reminder.
        setupList(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(), null);
        setupFloat(view.getFloatButtonLayout(), view.getFloatNumCurrentView(), view.getFloatNumTotalView(), view.getFloatToTopLayout());
    }

    @Override
    public void initOrderBy() {
        // From now on, every order change reloads the first page as a first load.
        setupOrderBy(view.getOrderByView());
    }

    @Override
    public void loadGoodsList(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("cid", view.getCategory());
    }
}
