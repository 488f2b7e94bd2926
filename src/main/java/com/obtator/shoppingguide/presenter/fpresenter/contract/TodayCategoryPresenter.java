package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The goods grid of one today category.
 */
public interface TodayCategoryPresenter {

    void updateVisiblePosition(int position);

    void initRecycler();

    void initOrderBy();

    void loadGoodsList(int loadType);
}
