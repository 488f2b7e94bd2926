/*
 * Grows the header by the pull distance. lastY is updated on every event so a downward move at
 * scroll position 0 can be detected; that move records the header's height in baseHeight and the
 * start Y. Each later event sets the height to baseHeight plus the pull, and up or cancel restores
 * baseHeight and ends the zoom.
 */
package com.obtator.shoppingguide.ui.widget.pullzoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (its child layout's first child) grows on a pull down at the top.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private float lastY, startY;
    private int baseHeight = -1; // header height before the pull; -1 while not zooming

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the params to the header view. */
    public void setHeaderLayoutParams(ViewGroup.LayoutParams params) {
        View header = getHeaderView();
        if (header != null) {
            header.setLayoutParams(params);
        }
    }

    private View getHeaderView() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getHeaderView();
        // A zoom starts only on a move that goes down while the view is scrolled to the top and no
        // zoom is running.
        if (header != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE && baseHeight < 0
                && getScrollY() == 0 && ev.getY() > lastY) {
            baseHeight = header.getHeight();
            startY = ev.getY();
        }
        lastY = ev.getY();
        if (header == null || baseHeight < 0) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // Example: base 300 and start 100 with the finger at 180 give 380. Back at 90, the max
        // keeps 300. On release the height is 300.
        header.getLayoutParams().height = baseHeight
                + (released ? 0 : (int) Math.max(0, ev.getY() - startY));
        header.requestLayout();
        baseHeight = released ? -1 : baseHeight;
        // All events are consumed while zooming, so the ScrollView does not scroll during the
        // pull.
        return true;
    }
}
