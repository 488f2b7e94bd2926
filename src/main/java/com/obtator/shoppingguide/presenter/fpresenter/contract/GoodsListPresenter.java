package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The goods list presenter of the snap-up and 9.9 lists (each fragment calls one set of names).
 */
public interface GoodsListPresenter {

    void setPosition(int position);

    void initAdapter();

    void loadData(int loadType);

    void setCurrentPosition(int position);

    void initList();

    void loadGoods(int loadType);
}
