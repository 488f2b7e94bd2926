package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.LinearGoodsListView;

/**
 * SKELETON - to be written.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final LinearGoodsListView view;

    public GoodsListPresenterImpl(LinearGoodsListView view) {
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
