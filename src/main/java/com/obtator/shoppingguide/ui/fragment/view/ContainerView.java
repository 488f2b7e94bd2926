/*
 * Declares what a tab-hosting screen exposes: its tab container and background, its loading and
 * error-reload layouts, a retry button and the host activity.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public interface ContainerView {

    Activity getHostActivity();

    LinearLayout getLoadingLayout();

    FrameLayout getTabContainer();

    Button getRetryButton();

    RelativeLayout getTabBackground();

    LinearLayout getErrorReloadLayout();
}
