package com.obtator.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtator.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Lets the caller read the implementer's launching Intent and reach three separate TagFlowLayouts
 * as well as the suggestion list.
 */
public interface SearchHistoryView {

    LinearLayout getHeaderLayout();

    TextView getClearView();

    LinearLayout getHistoryLayout();

    LinearLayout getEmptyLayout();

    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchInput();

    LinearLayout getFooterLayout();

    LinearLayout getContentLayout();

    TagFlowLayout getHotTagsLayout();

    TagFlowLayout getHistoryTagsLayout();

    TagFlowLayout getFilterTagsLayout();

    LinearLayout getSuggestLayout();

    RelativeLayout getEmptyBaseLayout();

    ListView getSuggestList();
}
