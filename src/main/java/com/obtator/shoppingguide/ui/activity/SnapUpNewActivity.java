/*
 * Inflates the snap-up layout, looks up five header and empty-state views into instance fields,
 * and on first creation adds a SnapUpListFragment for the "cid" extra (-1 when absent). The fields
 * are filled before the fragment is added, so the getters return real views once the list runs.
 * They are per-instance, so a caller must reach them through this activity object.
 */
package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.SnapUpListFragment;

/**
 * Hosts the snap-up list of the category id in the Intent's "cid" extra and owns the header views
 * that the list reaches through its host's getters.
 */
public class SnapUpNewActivity extends Activity {

    private RelativeLayout rushEmptyLayout;
    private LinearLayout rushHeaderLayout;
    private TextView rushTitle;
    private TextView rushSubtitle;
    private LinearLayout snapUpHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        rushEmptyLayout = (RelativeLayout) findViewById(R.id.relative_rush_empty);
        rushHeaderLayout = (LinearLayout) findViewById(R.id.linear_rush_header);
        rushTitle = (TextView) findViewById(R.id.tv_rush_title);
        rushSubtitle = (TextView) findViewById(R.id.tv_rush_subtitle);
        snapUpHeader = (LinearLayout) findViewById(R.id.linear_snap_up_header);
        // On a restore the fragment manager re-creates the earlier list, so adding one here would
        // put a second list over it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_snap_up_content,
                    SnapUpListFragment.newInstance(getIntent().getIntExtra("cid", -1))).commit();
        }
    }

    /**
     * Each getter returns null until onCreate has run the lookups.
     */
    public RelativeLayout getRushEmptyLayout() {
        return rushEmptyLayout;
    }

    public LinearLayout getRushHeaderLayout() {
        return rushHeaderLayout;
    }

    public TextView getRushTitle() {
        return rushTitle;
    }

    public TextView getRushSubtitle() {
        return rushSubtitle;
    }

    public LinearLayout getSnapUpHeader() {
        return snapUpHeader;
    }
}
