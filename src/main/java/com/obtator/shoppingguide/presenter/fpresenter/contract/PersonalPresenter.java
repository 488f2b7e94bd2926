/*
 * Contract of the personal tab: opening pages by code, clearing cache, sharing, two update checks,
 * loading and refreshing.
 */
package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The personal tab.
 */
public interface PersonalPresenter {

    void openTradePage(int code);

    void openPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdateOld();

    void checkUpdatePro();

    void loadData();

    void refresh();
}
