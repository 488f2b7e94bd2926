/*
 * Adapts the rush-buy list contract onto the inherited GoodsListLoader: each contract method
 * forwards to a loader method, and initList passes the list, layout and status views that the
 * TabGoodsListView holds. The only filter it adds to a request map is the tab title under "tab".
 */
package com.obtator.shoppingguide.presenter.fpresenter;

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
        setupList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorLayout(), view.getErrorReloadButton(), view.getEmptyBaseLayout());
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        // The tab entity is read on every call, so the title used is whatever the view holds at
        // that moment; a null entity throws here.
        map.put("tab", view.getTabEntity().getTabTitle());
    }
}
