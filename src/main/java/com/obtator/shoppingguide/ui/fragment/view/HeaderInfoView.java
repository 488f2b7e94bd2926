package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The personal page's views: cache size, share, and the two app versions. No list or layout
 * manager is required of implementers.
 */
public interface HeaderInfoView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    TextView getVersionRemindOldView();

    LinearLayout getUpdateProLayout();

    TextView getVersionNameProView();

    TextView getVersionNameOldView();

    TextView getVersionNotificationProView();

    TextView getVersionNotificationOldView();

    LinearLayout getDownloadStatusProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getDownloadStatusView();

    TextView getVersionRemindProView();

    ImageView getTopLogoView();
}
