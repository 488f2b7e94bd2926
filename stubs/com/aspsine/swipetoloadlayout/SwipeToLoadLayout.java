// Stand-in for Aspsine's SwipeToLoadLayout (not served as a jar): a FrameLayout around its target (first child); a downward pull from the top starts a refresh. No header or animation.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private static final int PULL_DISTANCE_PX = 100;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean debug;
    private float downY = -1;

    public SwipeToLoadLayout(Context context) { this(context, null); }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setRefreshEnabled(boolean enabled) { refreshEnabled = enabled; }

    public boolean isRefreshEnabled() { return refreshEnabled; }

    /** true (while enabled) marks refreshing and calls onRefresh(); false ends the refresh. */
    public void setRefreshing(boolean refresh) {
        if (refresh && (!refreshEnabled || refreshing)) return;
        refreshing = refresh;
        if (debug) Log.d("SwipeToLoadLayout", "refreshing=" + refresh);
        if (refresh && refreshListener != null) refreshListener.onRefresh();
    }

    public boolean isRefreshing() { return refreshing; }

    public void setDebug(boolean debug) { this.debug = debug; }

    /** Watches every touch (passing it on) for a pull down that starts while the target is at its top. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View target = getChildCount() > 0 ? getChildAt(0) : null;
            downY = refreshEnabled && (target == null || !target.canScrollVertically(-1)) ? event.getY() : -1;
        } else if (action == MotionEvent.ACTION_UP && downY >= 0 && event.getY() - downY > PULL_DISTANCE_PX) {
            setRefreshing(true);
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_DOWN) return handled || downY >= 0; // keep receiving this gesture
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) downY = -1;
        return handled;
    }
}
