package com.obtator.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.common.prefs.PushCidPrefs;
import com.obtator.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * The launcher: five index tabs (today, 9.9, ddq, editor-say, personal) shown one at a time above a
 * bottom bar. A tab's fragment is added the first time it is chosen and hidden, not removed, when
 * another tab is shown.
 */
public class IndexActivity extends Activity implements View.OnClickListener {

    /** Set when the start Intent carries a pushed category id; the today tab clears it after the jump. */
    public static boolean pushPending = false;

    private static final int[] TAB_IDS = {R.id.tv_tab_today, R.id.tv_tab_nine, R.id.tv_tab_ddq,
            R.id.tv_tab_editor, R.id.tv_tab_personal};
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String pushedCid = getIntent().getStringExtra("cid");
        if (pushedCid != null) {
            PushCidPrefs.setCid(getApplicationContext(), pushedCid);
            pushPending = true;
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /** Shows tab index, adding its fragment on first use. */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0) {
            transaction.hide(manager.findFragmentByTag("tab" + current));
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        Fragment fragment = manager.findFragmentByTag("tab" + index);
        if (fragment == null) {
            transaction.add(R.id.frame_index_content, createTab(index), "tab" + index);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        findViewById(TAB_IDS[index]).setSelected(true);
        current = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("");
            case 1:
                return IndexNineNineFragment.newInstance("");
            case 2:
                return IndexDdqFragment.newInstance("");
            case 3:
                return new IndexEditorSayFragment();
            default:
                return IndexPersonalFragment.newInstance("");
        }
    }

    /** The back key goes to the shown tab first: the today tab closes its category pop. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && current == 0
                && IndexTodayNewsFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
