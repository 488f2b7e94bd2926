package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The goods list of one rush-buy tab.
 */
public interface RushBuyListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadGoods(int loadType);
}
