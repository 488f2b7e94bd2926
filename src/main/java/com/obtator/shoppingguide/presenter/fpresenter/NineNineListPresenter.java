/*
 * Presenter for one tab page of the 9.9 section, built on GoodsListLoader. initList hands over the
 * grid, float and order views in one call, and each load sends the tab as tab together with the
 * order bar's sort. Its paired entry points, setPosition with setCurrentPosition and loadData with
 * loadGoods, do the same thing.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.OrderedGoodsView;

import java.util.Map;

/**
 * One 9.9 tab page: the goods of its tab in a two-column grid, in the order the order bar picks.
 * The float views are the 9.9 tab's.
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
        // With no empty layout, an empty tab shows the error view with the empty_goods reminder.
        setupList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getGridLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorLayout(), view.getErrorReloadButton(), null);
        // These float views belong to the 9.9 tab, and only the list currently shown updates them.
        setupFloat(view.getFloatButtonLayout(), view.getFloatNumCurrentView(), view.getFloatNumTotalView(), view.getFloatToTopLayout());
        // From here on, load also sends the bar's current order as sort.
        setupOrderBy(view.getOrderByView());
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("tab", view.getCategory());
    }
}
