package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtator.shoppingguide.ui.widget.CleanableEditText;

/**
 * Minimal search screen contract: search button, keyword text and the CleanableEditText input.
 */
public interface SearchInputView {
    LinearLayout getSearchButton();

    Activity getHostActivity();

    CleanableEditText getSearchInput();

    LinearLayout getSearchTextLayout();

    TextView getKeywordView();
}
