/*
 * Builds one equal-width label per entry of LABELS, and each label's index is its order value. A
 * label click goes to select, which stores the new order, moves the selected state to that label
 * and then tells the listener. getOrder reads the stored order. Selection shows through the
 * R.color.tab_text color state list.
 */
package com.obtator.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;

/**
 * The goods list's order bar: four labels (default, sales, price up, price down); the selected one
 * is shown selected and a change of order is reported to the listener. The order numbers are the
 * API's {@code sort} values.
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final int ORDER_DEFAULT = 0;
    public static final int ORDER_SALES = 1;
    public static final int ORDER_PRICE_UP = 2;
    public static final int ORDER_PRICE_DOWN = 3;

    /**
     * Index i here is order value i, matching ORDER_DEFAULT through ORDER_PRICE_DOWN (0 to 3), so
     * reordering one needs reordering the other.
     */
    private static final int[] LABELS = {R.string.order_default, R.string.order_sales,
            R.string.order_price_up, R.string.order_price_down};

    /** Told when the user picks another order. */
    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    private final TextView[] labels = new TextView[LABELS.length];
    private int order = ORDER_DEFAULT;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < LABELS.length; i++) {
            // Copied into a final local so the anonymous listener captures this label's value
            // rather than the loop variable.
            final int labelOrder = i;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, padding, 0, padding);
            label.setTextColor(getResources().getColorStateList(R.color.tab_text, null));
            label.setSelected(i == order);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(labelOrder);
                }
            });
            labels[i] = label;
            // Width 0 with weight 1 splits the row into four equal parts.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    private void select(int newOrder) {
        // A click on the current order does nothing, so the listener hears only real changes.
        if (newOrder == order) {
            return;
        }
        order = newOrder;
        for (int i = 0; i < labels.length; i++) {
            labels[i].setSelected(i == newOrder);
        }
        // Without a listener the change is only shown; it is not replayed when a listener is set
        // later.
        if (listener != null) {
            listener.onOrderChange(newOrder);
        }
    }
}
