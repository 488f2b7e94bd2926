/*
 * Builds a tab entity titled by the "tab" extra and, on first creation only, adds a
 * RushBuyGoodsListFragment made from it to the fragment-host frame.
 */
package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;

/**
 * Hosts the goods list of the rush-buy tab named by the Intent's "tab" extra.
 */
public class RushBuyGoodsListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            CustomTabEntity tab = new CustomTabEntity();
            // Without the extra, getStringExtra returns null and the title is null.
            tab.setTabTitle(getIntent().getStringExtra("tab"));
            getFragmentManager().beginTransaction().add(R.id.frame_content,
                    RushBuyGoodsListFragment.newInstance(tab)).commit();
        }
    }
}
