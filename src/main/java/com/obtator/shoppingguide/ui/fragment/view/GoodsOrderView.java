/*
 * Declares what an ordered goods grid screen exposes: the recycler list with its
 * GridLayoutManager, a String category, the swipe layout and the GoodsListOrderByView. It adds the
 * error-reload and loading layouts.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Grid ordering screen: differs from OrderedGoodsView by adding a divider view and a reload
 * button named getReloadButton.
 */
public interface GoodsOrderView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategory();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    /**
     * The float group: one layout holding the current and total number texts, and a separate
     * back-to-top layout.
     */
    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrentView();

    TextView getFloatNumTotalView();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getDividerView();
}
