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
 * The every-rush page: a header and a pull-to-refresh layout around the upcoming half-price list,
 * which it hosts as its child. Header and layout are static, so the list reaches them.
 */
public class EveryRushFragment extends BaseFragment implements OnRefreshListener {

    static SwipeToLoadLayout swipeToLoadLayout;
    static View headerView;
    private EveryRushListReadyFragment1120 listFragment;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        headerView = rootView.findViewById(R.id.linear_every_header);
    }

    @Override
    protected void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        listFragment = EveryRushListReadyFragment1120.newInstance("ready");
        childFragmentManager.beginTransaction().add(R.id.swipe_target, listFragment).commit();
    }

    @Override
    public void onRefresh() {
        listFragment.onRefreshData();
    }
}
