package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.OrderedGoodsView;

/**
 * SKELETON - to be written.
 */
public class NineNineListPresenter implements GoodsListPresenter {

    private final OrderedGoodsView view;

    public NineNineListPresenter(OrderedGoodsView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData(int loadType) {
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
