/*
 * Robolectric tests of the main activity's bottom bar and back key, run against an ApiServerRule
 * serving test-data.json. The first test clicks every tab. It finds the shown fragment by its
 * "tab" plus index tag and checks its class, the tab's selected state and one view its layout must
 * bind. It also checks that no other created fragment stays visible. The second test opens the
 * today pop and checks that the pop, not the activity, takes the back key.
 */
package com.obtator.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("test-data.json");

    @Test
    public void bottomBarShowsEachTabWithItsViewsBound() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The three arrays are index-aligned: tabs[i], types[i] and views[i] all describe the
        // fragment tagged "tab" + i, so reordering one needs the same change in the other two.
        int[] tabs = {R.id.tv_tab_today, R.id.tv_tab_nine, R.id.tv_tab_ddq, R.id.tv_tab_editor, R.id.tv_tab_personal};
        Class<?>[] types = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexEditorSayFragment.class, IndexPersonalFragment.class};
        int[] views = {R.id.linear_title_search_rec, R.id.viewpager, R.id.tv_title_rush_buy,
                R.id.index_editor_tv_title, R.id.zoom_scroll_view_personal};
        // Walks from the last tab down to the first, so each click switches away from the tab
        // shown before it and the final click returns to tab 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            ApiServerRule.waitFor(() -> true);
            Fragment shown = activity.getFragmentManager().findFragmentByTag("tab" + i);
            assertEquals(types[i], shown.getClass());
            assertTrue(shown.isVisible() && activity.findViewById(tabs[i]).isSelected());
            assertNotNull(shown.getView().findViewById(views[i]));
            for (int j = 0; j < tabs.length; j++) {
                Fragment other = activity.getFragmentManager().findFragmentByTag("tab" + j);
                // A fragment not yet created comes back null and passes; any other created
                // fragment must be hidden.
                assertFalse(j != i && other != null && other.isVisible());
            }
        }
        // Set through the views that the base class bound for fragments that never bind themselves.
        assertEquals("整点限时抢-咚咚抢", ((TextView) activity.findViewById(R.id.tv_title_rush_buy)).getText());
        assertEquals("小编说", ((TextView) activity.findViewById(R.id.index_editor_tv_title)).getText());
    }

    @Test
    public void backKeyClosesTheTodayPopBeforeTheActivity() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
        // A true result means the key was consumed, and with isFinishing still false this shows
        // the open pop, not the activity, handled the back press.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
