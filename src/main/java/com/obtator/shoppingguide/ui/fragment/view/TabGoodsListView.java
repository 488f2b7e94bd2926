/*
 * Besides the tab entity, two getters differ in name from LinearGoodsListView:
 * getRecyclerGoodsList for the list and getErrorLayout for the error layout. A class implementing
 * both interfaces must supply each name.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;

/**
 * Like LinearGoodsListView, but the list is identified by a CustomTabEntity.
 */
public interface TabGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    /**
     * Supplies the tab that identifies which list to show, in place of an int category id.
     */
    CustomTabEntity getTabEntity();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getRushEmptyLayout();

    LinearLayout getRushHeaderLayout();

    TextView getRushTitle();

    TextView getRushSubtitle();

    LinearLayout getSnapUpHeader();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
