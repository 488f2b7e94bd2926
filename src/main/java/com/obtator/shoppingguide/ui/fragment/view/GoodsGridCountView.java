/*
 * Declares what a goods list screen exposes: the host activity, a recycler list with a
 * LinearLayoutManager, an int category id and a banner URL string. It also needs the swipe layout,
 * separate empty, error, loading, header and error-reload layouts, and a reload button.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;

public interface GoodsGridCountView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    String getBannerUrl();

    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getHeaderLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
