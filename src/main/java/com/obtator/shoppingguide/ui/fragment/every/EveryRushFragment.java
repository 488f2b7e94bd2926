package com.obtator.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * The every-rush page: a banner, a header and a pull-to-refresh layout around the upcoming
 * half-price list, which it hosts as its child. Header and layout are static, so the list reaches
 * them.
 */
public class EveryRushFragment extends BaseFragment implements OnRefreshListener {

    static SwipeToLoadLayout swipeToLoadLayout;
    static View headerView;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        headerView = rootView.findViewById(R.id.linear_every_header);
    }

    @Override
    protected void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // After a re-creation the child fragment manager has restored the list already.
        if (childFragmentManager.findFragmentById(R.id.swipe_target) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.swipe_target, EveryRushListReadyFragment1120.newInstance("ready")).commit();
        }
    }

    /** A pull reloads the list (its old timers are cancelled when the new list arrives). */
    @Override
    public void onRefresh() {
        EveryRushListReadyFragment1120.refresh();
    }
}
