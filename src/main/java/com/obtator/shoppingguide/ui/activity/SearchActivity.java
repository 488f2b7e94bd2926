package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.obtator.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * The search screen. Started with a "keyword" extra it shows the whole-site search for it,
 * otherwise the search page with hot words and history.
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            String keyword = getIntent().getStringExtra("keyword");
            getFragmentManager().beginTransaction().add(R.id.frame_content, keyword == null
                    ? DtkSearchFragment.newInstance("") : AllSearchFragment.newInstance(keyword)).commit();
        }
    }
}
