/*
 * Contract of the whole-site search: loading its data and searching by a keyword, including one
 * from the clipboard.
 */
package com.obtator.shoppingguide.presenter.fpresenter.contract;

import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The whole-site search.
 */
public interface AllSearchPresenter {

    void loadData();

    void searchClipboardKeyword(Goods_Search_Hot_New keyword);

    void search(Goods_Search_Hot_New keyword);
}
