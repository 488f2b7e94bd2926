package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.obtator.shoppingguide.ui.fragment.view.SearchInputView;

/**
 * SKELETON - to be written.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }
}
