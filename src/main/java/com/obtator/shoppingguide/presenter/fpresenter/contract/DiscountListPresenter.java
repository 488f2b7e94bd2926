/*
 * Contract of the discount list: visibility, current page, setup and loading by load type.
 */
package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The discount goods list.
 */
public interface DiscountListPresenter {

    void setVisible(boolean visible);

    void setPage(int position);

    void init();

    void requestData(int loadType);
}
