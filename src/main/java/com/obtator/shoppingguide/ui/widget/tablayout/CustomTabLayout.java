/*
 * Puts a horizontal LinearLayout strip inside the scroll view and fills it through setViewPager
 * with one TextView per entity, so a tab's index is its page position. A tab click sets the
 * pager's current item. The pager's onPageSelected calls selectTab, which updates the selected
 * state and centers the tab by a posted smooth scroll. Both paths read the pager field to decide
 * which pager they act on.
 */
package com.obtator.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;

import java.util.List;

/**
 * A horizontally scrolling row of text tabs bound to a ViewPager: a tab click shows its page and
 * the pager's current page is shown as the selected tab.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager pager;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, so with weight 1 the tabs share
        // spare width when they all fit.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** (Re)builds one tab per entity and binds them to the pager. */
    public void setViewPager(final ViewPager pager, List<CustomTabEntity> tabs) {
        // A listener is added only for a new pager, so rebinding the same pager rebuilds the tabs
        // without adding a second listener.
        if (pager != null && pager != this.pager) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Listeners stay on pagers bound earlier; this check silences all but the
                    // current pager's.
                    if (pager == CustomTabLayout.this.pager) {
                        selectTab(position);
                    }
                }
            });
        }
        this.pager = pager;
        tabStrip.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text, null));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomTabLayout.this.pager != null) {
                        // Reads the field at click time, so the tab drives whichever pager is
                        // bound at that moment.
                        CustomTabLayout.this.pager.setCurrentItem(position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // A position without a tab, as with an empty tab list, marks nothing selected and skips
        // the scroll.
        selectTab(pager != null ? pager.getCurrentItem() : 0);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    /** Marks the tab at position selected (the others not) and scrolls it into view. */
    private void selectTab(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setSelected(i == position);
        }
        final View tab = getTabAt(position);
        if (tab != null) {
            // Posted so the tab's left and width are read after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centers the tab: a view width of 1080 with tab left 900 and width 200 gives
                    // 900 - 440 = 460. The scroll view keeps the target inside its scroll range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
