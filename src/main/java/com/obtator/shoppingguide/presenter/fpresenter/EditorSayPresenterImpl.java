package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.obtator.shoppingguide.ui.fragment.view.WebPageView;

/**
 * SKELETON - to be written.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
    }

    @Override
    public void loadWebData() {
    }

    @Override
    public void refreshWebData() {
    }
}
