package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.DragFloatView;
import com.obtator.shoppingguide.ui.widget.HackyViewPager;
import com.obtator.shoppingguide.ui.widget.MyGridView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Main tab screen contract: the view pager and custom tab layout, together with the title, the
 * float ad, grid and a draggable float view.
 */
public interface MainTabView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescView();

    ImageView getLogoView();

    Activity getHostActivity();

    BaseFragment getBaseFragment();

    MyGridView getGridView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImage();

    View getIndicatorCutLine();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getFloatView();
}
