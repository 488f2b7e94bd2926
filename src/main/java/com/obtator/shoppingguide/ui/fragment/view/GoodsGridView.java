/*
 * Declares what a goods grid screen exposes: a recycler list laid out by a GridLayoutManager, a
 * String category instead of an int id, and the swipe layout. It also needs empty, error and
 * loading layouts, the error title and message texts, and a reload button.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;

public interface GoodsGridView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategory();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getErrorLayout();

    TextView getErrorTitle();

    TextView getErrorMessage();

    LinearLayout getLoadingLayout();

    LinearLayout getEmptyLayout();

    Button getReloadButton();
}
