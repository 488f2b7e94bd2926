/*
 * Contract of the search screen: loading its data and history, searching a keyword and refreshing
 * the history.
 */
package com.obtator.shoppingguide.presenter.fpresenter.contract;

import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search screen.
 */
public interface DtkSearchPresenter {

    void loadData();

    void loadHistory();

    void search(Goods_Search_Hot_New keyword);

    void refreshHistory();
}
