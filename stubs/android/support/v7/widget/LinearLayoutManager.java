// Stand-in for the support library's LinearLayoutManager (AAR only, not usable here): tells RecyclerView to stack items vertically and reports the visible positions.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /** Only vertical, non-reversed lists are laid out. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { }

    /** First adapter position whose row is inside the visible scroll window, -1 when none. */
    public int findFirstVisibleItemPosition() { return visible(true); }

    /** Last adapter position whose row is inside the visible scroll window, -1 when none. */
    public int findLastVisibleItemPosition() { return visible(false); }

    private int visible(boolean first) {
        RecyclerView rv = owner;
        int count = rv == null ? 0 : rv.holders.size();
        if (count == 0) return -1;
        LinearLayout rows = rv.rows;
        if (rv.getHeight() == 0 || rows.getHeight() == 0) return first ? 0 : count - 1;
        int span = rv.spanCount(), n = rows.getChildCount();
        int top = rv.getScrollY() - rows.getTop(), bottom = top + rv.getHeight();
        for (int k = 0; k < n; k++) {
            int r = first ? k : n - 1 - k;
            View row = rows.getChildAt(r);
            if (row.getBottom() > top && row.getTop() < bottom) return first ? r * span : Math.min((r + 1) * span, count) - 1;
        }
        return -1;
    }
}
