/*
 * Declares a search screen's views: the input and search button, the keyword text, and three tag
 * flow layouts for hot, history and category tags. It also needs a clear-history button, a
 * suggestion layout with its list, and the screen's Intent.
 */
package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtator.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface SearchHistoryView {

    LinearLayout getSearchTextLayout();

    TextView getKeywordView();

    LinearLayout getHistoryLayout();

    LinearLayout getCategoryLayout();

    Activity getHostActivity();

    /**
     * Unlike the other getters, this returns the screen's Intent rather than a view.
     */
    Intent getIntent();

    CleanableEditText getSearchInput();

    LinearLayout getSearchButton();

    LinearLayout getContentLayout();

    TagFlowLayout getHotTagsLayout();

    TagFlowLayout getHistoryTagsLayout();

    TagFlowLayout getCategoryTagsLayout();

    LinearLayout getClearHistoryButton();

    RelativeLayout getSuggestLayout();

    ListView getSuggestList();
}
