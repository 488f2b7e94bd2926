package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.obtator.shoppingguide.ui.fragment.view.HeaderInfoView;

/**
 * SKELETON - to be written.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final HeaderInfoView view;

    public PersonalPresenterImpl(HeaderInfoView view) {
        this.view = view;
    }

    @Override
    public void openTradePage(int code) {
    }

    @Override
    public void openPersonalPage(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }
}
