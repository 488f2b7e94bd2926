package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.IndexDdqListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.RushBuyListView;

/**
 * SKELETON - to be written.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final RushBuyListView view;

    public IndexDdqListPresenterImpl(RushBuyListView view) {
        this.view = view;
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
