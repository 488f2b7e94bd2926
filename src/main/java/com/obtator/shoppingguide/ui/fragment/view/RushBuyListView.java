/*
 * Declares the same view set as LinearGoodsListView, getter for getter, with two differences. The
 * list is identified by a RushBuyRoundBean instead of an int cid, and the recycler getter is named
 * getRecyclerGoodsList.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.model.RushBuyRoundBean;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;

public interface RushBuyListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    /**
     * Supplies the round object that takes the place of an int category id for this list.
     */
    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getRushEmptyLayout();

    LinearLayout getRushHeaderLayout();

    TextView getRushTitle();

    TextView getRushSubtitle();

    LinearLayout getSnapUpHeader();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
