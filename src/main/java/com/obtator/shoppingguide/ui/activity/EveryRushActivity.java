/*
 * Inflates the shared fragment-host layout and, on first creation only, adds an EveryRushFragment
 * to its content frame. On recreation the restored fragment is kept instead of adding a duplicate.
 */
package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.every.EveryRushFragment;

/**
 * Hosts the every-rush page.
 */
public class EveryRushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_content, new EveryRushFragment()).commit();
        }
    }
}
