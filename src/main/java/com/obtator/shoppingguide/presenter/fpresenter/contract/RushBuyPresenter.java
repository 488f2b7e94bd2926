package com.obtator.shoppingguide.presenter.fpresenter.contract;

/**
 * The ddq tab: its rounds.
 */
public interface RushBuyPresenter {

    void loadRushBuyRounds();

    void onRoundSelected(int position, String roundTitle);
}
