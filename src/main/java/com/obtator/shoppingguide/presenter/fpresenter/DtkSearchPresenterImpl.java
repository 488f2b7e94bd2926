package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.obtator.shoppingguide.ui.fragment.view.SearchHistoryView;

/**
 * SKELETON - to be written.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final SearchHistoryView view;

    public DtkSearchPresenterImpl(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadHistory() {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void refreshHistory() {
    }
}
