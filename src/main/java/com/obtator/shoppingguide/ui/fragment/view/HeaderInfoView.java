package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header views only. No list or layout manager is required of implementers.
 */
public interface HeaderInfoView {

    Activity getHostActivity();

    TextView getTitleView();

    LinearLayout getInfoLayout();

    LinearLayout getBannerLayout();

    TextView getSubtitleView();

    LinearLayout getContainerLayout();

    TextView getPriceView();

    TextView getOriginalPriceView();

    TextView getSalesView();

    TextView getCountView();

    LinearLayout getFooterLayout();

    LinearLayout getActionLayout();

    TextView getDescriptionView();

    TextView getTagView();

    ImageView getIconView();
}
