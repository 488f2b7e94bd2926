/*
 * Moves itself under the finger inside its parent and turns a short touch into a click.
 * onInterceptTouchEvent records the start of each gesture and takes the gesture from the children
 * once the finger passes the touch slop. onTouchEvent then places the view at its position at the
 * down plus the finger's raw offset since the down. startDrag resets the down point, start
 * position and dragging flag on every ACTION_DOWN, and both handlers read them.
 */
package com.obtator.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating view the user can drag around inside its parent; a touch that does not move farther
 * than the touch slop is delivered as a click.
 */
public class DragFloatView extends RelativeLayout {

    private final int touchSlop;
    /**
     * Raw screen coordinates of the down. Raw values are used because the view moves under the
     * finger, so coordinates relative to the view would shift with it.
     */
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children (e.g. a close button) keep their clicks until the touch turns into a drag.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                // Returning false lets a child receive the down, while startDrag still records the
                // origin for a later drag.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once past the slop sends the children ACTION_CANCEL and routes
                // the rest of the gesture to onTouchEvent.
                return movedBeyondSlop(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, a 5 px move leaves the view still. At 9 px
                // dragging starts and the view jumps the full 9 px, because the offset is measured
                // from the down, not from where the slop was crossed.
                if (!dragging && movedBeyondSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && !movedBeyondSlop(event)) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDrag(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) >= touchSlop || Math.abs(ev.getRawY() - downRawY) >= touchSlop;
    }

    /** Moves the view to (x, y), kept inside the parent's bounds. */
    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps to 0 through parent size minus own size. A parent width of 1080 and a view
            // width of 200 allow x from 0 to 880, and a view wider than its parent is held at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
