package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The goods list of one ddq round.
 */
public interface IndexDdqListPresenter {

    void setPage(int position);

    void init();

    void requestData(int loadType);
}
