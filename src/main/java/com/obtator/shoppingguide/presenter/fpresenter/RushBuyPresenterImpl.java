package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyPresenter;
import com.obtator.shoppingguide.ui.fragment.view.ContainerView;

/**
 * SKELETON - to be written.
 */
public class RushBuyPresenterImpl implements RushBuyPresenter {

    private final ContainerView view;

    public RushBuyPresenterImpl(ContainerView view) {
        this.view = view;
    }

    @Override
    public void loadRushBuyRounds() {
    }

    @Override
    public void onRoundSelected(int position, String roundTitle) {
    }
}
