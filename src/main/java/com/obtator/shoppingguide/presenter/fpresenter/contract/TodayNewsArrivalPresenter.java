package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The new arrivals grid of the today tab.
 */
public interface TodayNewsArrivalPresenter {

    void updateVisiblePosition(int position);

    void initRecycler();

    void loadNewsArrival();
}
