// Stand-in for the support library's ViewPager (AAR only, not usable here): a FrameLayout that instantiates every page and shows only the current one; no swiping or animation.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Page listener; scroll state 0 is idle. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    private final List<Object> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context) { this(context, null); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            adapter.startUpdate(this);
            for (int i = pages.size() - 1; i >= 0; i--) adapter.destroyItem(this, i, pages.remove(i));
            adapter.finishUpdate(this);
            current = 0;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /** Shows page item at once (smoothScroll is ignored) and tells the listeners. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || pages.isEmpty()) return;
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == current) return;
        current = item;
        showCurrent();
        adapter.startUpdate(this);
        adapter.setPrimaryItem(this, current, pages.get(current));
        adapter.finishUpdate(this);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(item, 0f, 0);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrollStateChanged(0);
    }

    public int getCurrentItem() { return current; }

    /** Every page is kept anyway. */
    public void setOffscreenPageLimit(int limit) { }

    /** Adds a page listener. */
    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }

    void dataSetChanged() { populate(); }

    /** Destroys pages past the count, instantiates missing ones, re-sets the primary page and shows it. */
    private void populate() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (int i = pages.size() - 1; i >= count; i--) adapter.destroyItem(this, i, pages.remove(i));
        while (pages.size() < count) pages.add(adapter.instantiateItem(this, pages.size()));
        current = Math.max(0, Math.min(current, count - 1));
        if (count > 0) adapter.setPrimaryItem(this, current, pages.get(current));
        adapter.finishUpdate(this);
        showCurrent();
    }

    private boolean isCurrent(View child) {
        return adapter != null && current < pages.size() && adapter.isViewFromObject(child, pages.get(current));
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(isCurrent(getChildAt(i)) ? VISIBLE : GONE);
    }

    /** Views added later (e.g. by a FragmentManager) are hidden unless they belong to the current page. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!isCurrent(child)) child.setVisibility(GONE);
    }
}
