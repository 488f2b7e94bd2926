/*
 * Declares what a linear goods list screen hands its presenter. SnapUpListFragment implements it
 * by returning its own list, layouts and int category id, and by fetching the rush and snap-up
 * header views from its host activity.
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

public interface LinearGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCid();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In SnapUpListFragment these rush getters delegate to the attached activity, so they only
     * work while the fragment is attached.
     */
    RelativeLayout getRushEmptyLayout();

    LinearLayout getRushHeaderLayout();

    TextView getRushTitle();

    TextView getRushSubtitle();

    LinearLayout getSnapUpHeader();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
