/*
 * Fetches the rush-buy rounds from route "ddq/rounds" and turns them into tab entries for the ddq
 * tab. loadRushBuyRounds shows the loading layout, wires the retry button to itself and starts the
 * request. On success onRounds hides loading and passes the rounds, with one title entry per round
 * in the same order, to IndexDdqFragment's static setter. On failure onFailed swaps loading for
 * the error layout. Round selection is only logged.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.obtator.shoppingguide.model.RushBuyRoundBean;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyPresenter;
import com.obtator.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.obtator.shoppingguide.ui.fragment.view.ContainerView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The ddq tab: loads the rounds (route ddq/rounds) and hands them to the tab as pages and tabs.
 */
public class RushBuyPresenterImpl implements RushBuyPresenter {

    private final ContainerView view;

    public RushBuyPresenterImpl(ContainerView view) {
        this.view = view;
    }

    @Override
    public void loadRushBuyRounds() {
        // The listener is bound again on every call, and that is harmless: a retry runs the same
        // sequence, hiding the error layout and showing loading again.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRushBuyRounds();
            }
        });
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiCall.run(ApiCall.api().getRushRounds(ApiCall.params(view.getHostActivity(), "ddq/rounds")),
                new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        onRounds(response.getData());
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        onFailed();
                    }
                });
    }

    /** One page and one tab (titled by its round_show) per round. */
    private void onRounds(List<RushBuyRoundBean> rounds) {
        // A null loading layout is taken to mean the view is gone, so the answer is dropped before
        // any view is touched.
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        List<CustomTabEntity> tabItems = new ArrayList<>();
        // Tab i takes its title from the round_show of round i, so the two lists line up by index.
        // An empty list gives no tabs, and null data throws here.
        for (RushBuyRoundBean round : rounds) {
            CustomTabEntity tab = new CustomTabEntity();
            tab.setTabTitle(round.getRound_show());
            tabItems.add(tab);
        }
        IndexDdqFragment.setRushBuyData(rounds, tabItems);
    }

    private void onFailed() {
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRoundSelected(int position, String roundTitle) {
        LogUtil.log("RushBuyPresenterImpl_onRoundSelected-->" + position + "_" + roundTitle);
    }
}
