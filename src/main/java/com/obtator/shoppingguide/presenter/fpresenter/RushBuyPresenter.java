package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.TabGoodsListView;

/**
 * SKELETON - to be written.
 */
public class RushBuyPresenter implements RushBuyListPresenter {

    private final TabGoodsListView view;

    public RushBuyPresenter(TabGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadGoods(int loadType) {
    }
}
