/*
 * Declares a recycler screen's views, using a plain RecyclerView with a GridLayoutManager: the
 * swipe layout, the float count and back-to-top views, a divider and an error-reload layout.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrentView();

    TextView getFloatNumTotalView();

    LinearLayout getFloatToTopLayout();

    View getDividerView();

    LinearLayout getErrorReloadLayout();

    /**
     * This is the one method here that is not a getter. Callers invoke it to make the screen fetch
     * its data again.
     */
    void reloadData();

    GridLayoutManager getGridLayoutManager();
}
