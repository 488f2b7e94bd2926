package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The editor-say web page.
 */
public interface EditorSayPresenter {

    void initWebView();

    void loadWebData();

    void refreshWebData();
}
