/*
 * Inflates the discount layout and keeps its error, loading and empty layouts in static fields. On
 * first creation it adds a DiscountListFragment built from the "cid" extra (-1 when absent) and
 * the "banner" extra. The statics are assigned before the fragment is added, so they are in place
 * once the list attaches. They always hold the views of the instance created last.
 */
package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.DiscountListFragment;

/**
 * Hosts the discount list of the Intent's "cid" and "banner" extras and owns its error, loading and
 * empty layouts, which the list reaches through the static getters.
 */
public class DiscountActivity extends Activity {

    private static RelativeLayout errorLayout;
    private static LinearLayout loadingLayout;
    private static LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        errorLayout = (RelativeLayout) findViewById(R.id.relative_discount_error);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_discount_loading);
        emptyLayout = (LinearLayout) findViewById(R.id.linear_discount_empty);
        // This step is skipped on a restore, because the fragment manager brings back the earlier
        // list; adding here as well would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_discount_content, DiscountListFragment.newInstance(
                    getIntent().getIntExtra("cid", -1), getIntent().getStringExtra("banner"))).commit();
        }
    }

    public static RelativeLayout getErrorLayout() {
        return errorLayout;
    }

    public static LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public static LinearLayout getEmptyLayout() {
        return emptyLayout;
    }
}
