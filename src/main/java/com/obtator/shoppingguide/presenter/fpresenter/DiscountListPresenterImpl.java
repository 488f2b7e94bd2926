package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsGridCountView;

/**
 * SKELETON - to be written.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final GoodsGridCountView view;

    public DiscountListPresenterImpl(GoodsGridCountView view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setPage(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void requestData(int loadType) {
    }
}
