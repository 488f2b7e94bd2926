package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtator.shoppingguide.ui.widget.CleanableEditText;

/**
 * Minimal search screen contract: header, title, content layout and the CleanableEditText input.
 */
public interface SearchInputView {
    LinearLayout getHeaderLayout();

    Activity getHostActivity();

    CleanableEditText getSearchInput();

    LinearLayout getContentLayout();

    TextView getTitleView();
}
