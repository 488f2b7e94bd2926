/*
 * Robolectric tests of the today tab against today-data.json. They cover the title, category tabs
 * and pages from the API, the page picker pop, pushed category ids, the floating ad and effects
 * page, the search bar, error retry and a full refresh. start builds the main activity, optionally
 * with a pushed "cid" extra, and waits until the tab strip holds the expected count. Some tests
 * point api.base.url at an unreachable port or at a second ApiStandInServer to reach error and
 * bare-data paths.
 */
package com.obtator.shoppingguide.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.stub.ApiStandInServer;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.activity.SearchActivity;
import com.obtator.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.obtator.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("today-data.json");

    private IndexActivity activity;

    /** Starts the app (cid = pushed category or null) and waits until the tabs show count pages. */
    private IndexTodayNewsFragment start(String cid, int count) throws Exception {
        // With no cid the intent stays empty, so the activity sees no "cid" extra at all.
        Intent intent = new Intent();
        if (cid != null) {
            intent.putExtra("cid", cid);
        }
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        IndexTodayNewsFragment today = (IndexTodayNewsFragment) activity.getFragmentManager().findFragmentByTag("tab0");
        // Every later assertion reads tabs or pages, so start returns only once the count matches.
        ApiServerRule.waitFor(() -> today.getTabLayout().getTabCount() == count);
        return today;
    }

    private static String tab(CustomTabLayout tabs, int i) {
        // Tabs of this layout are TextViews themselves, so their text is the tab title.
        return ((TextView) tabs.getTabAt(i)).getText().toString();
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void titleTabsAndPagesComeFromTheApi() throws Exception {
        IndexTodayNewsFragment today = start(null, 3);
        ApiServerRule.waitFor(() -> today.getHotSearchDescView().getText().length() > 0);
        assertEquals("热搜连衣裙", today.getHotSearchDescView().getText().toString());
        assertEquals("上新", tab(today.getTabLayout(), 0));
        assertEquals("美食", tab(today.getTabLayout(), 2));
        assertEquals(3, today.getViewPager().getAdapter().getCount());
        // Page 0 must be the new-arrivals page, and the page at index 2 must be a category page
        // for "9", the id the push test relies on.
        assertTrue(today.getChildFragmentManager().getFragments().get(0) instanceof IndexTodayNewsArrivalFragment);
        IndexTodayCategoryFragment page2 = (IndexTodayCategoryFragment) today.getChildFragmentManager().getFragments().get(2);
        assertEquals("9", page2.getCategory());
        // Tapping a tab must switch the pager to the same index.
        today.getTabLayout().getTabAt(2).performClick();
        assertEquals(2, today.getViewPager().getCurrentItem());
    }

    @Test
    public void popListsPagesOpensTheChosenOneAndClosesByMaskCloseAndBack() throws Exception {
        IndexTodayNewsFragment today = start(null, 3);
        View pop = find(R.id.layout_today_pop);
        GridView grid = today.getGridView();
        find(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        // The pop grid lists one entry per page, in page order, so item 1 is the second tab's
        // title.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("女装", grid.getAdapter().getItem(1));
        // Picking item 2 moves to page 2. Idling one second lets delayed work such as the pop
        // closing run before the checks.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, today.getViewPager().getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        // Three ways to close, each after reopening the pop: the close view, the pop layout
        // itself, and 0, which selects the back key instead of a click.
        for (int closer : new int[]{R.id.view_pop_close, R.id.layout_today_pop, 0}) {
            find(R.id.linear_today_deploy).performClick();
            assertTrue(pop.isShown());
            if (closer == 0) {
                // The back key must be consumed while the pop is open, and the final check
                // confirms the activity never began finishing.
                assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            } else {
                find(closer).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, pop.getVisibility());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushedCidOpensItsPageAndUnknownCidPageZero() throws Exception {
        IndexTodayNewsFragment today = start("9", 3);
        // Cid "9" belongs to page 2, so the push must select it. pushPending is static and must be
        // cleared once the push is handled.
        ApiServerRule.waitFor(() -> today.getViewPager().getCurrentItem() == 2);
        assertFalse(IndexActivity.pushPending);
        // An id matching no page leaves the pager on page 0 but still clears pushPending.
        IndexTodayNewsFragment other = start("42", 3);
        assertFalse(IndexActivity.pushPending);
        assertEquals(0, other.getViewPager().getCurrentItem());
    }

    @Test
    public void floatAdOpensItsUrlAndClosesAndEffectsLoad() throws Exception {
        IndexTodayNewsFragment today = start(null, 3);
        // Both the floating ad and the effects background must be visible before any URL is
        // checked.
        ApiServerRule.waitFor(() -> today.getFloatView().getVisibility() == View.VISIBLE
                && find(R.id.relative_web_effects_bac).getVisibility() == View.VISIBLE);
        WebView effects = (WebView) find(R.id.web_wg_index_effects);
        assertEquals(api.server.getBaseUrl() + "page/fx", shadowOf(effects).getLastLoadedUrl());
        // Tapping the ad must open its URL with ACTION_VIEW.
        today.getFloatView().performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(api.server.getBaseUrl() + "page/ad", open.getDataString());
        today.getFloatCloseLayout().performClick();
        assertEquals(View.GONE, today.getFloatView().getVisibility());
    }

    @Test
    public void searchBarOpensSearch() throws Exception {
        start(null, 3);
        find(R.id.linear_title_search_rec).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The bar opens search with no extras at all, so no keyword is passed.
        assertNull(search.getExtras());
    }

    @Test
    public void errorShowsReloadWhichRebuildsTheTabs() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so the first load
        // fails and shows the error view.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View error = find(R.id.linear_error_reload);
        ApiServerRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The property is pointed back at the rule's server before retry, so the reload can
        // succeed and rebuild three tabs.
        System.setProperty("api.base.url", api.server.getBaseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        IndexTodayNewsFragment today = (IndexTodayNewsFragment) activity.getFragmentManager().findFragmentByTag("tab0");
        ApiServerRule.waitFor(() -> today.getTabLayout().getTabCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void noAdOrEffectsStayHiddenAndReloadReplacesThePages() throws Exception {
        // A second server fed today-bare-data.json gives two tabs and no ad or effects. The
        // finally block stops it even when an assertion fails.
        ApiStandInServer bare = ApiStandInServer.start(0, new File("src/test/resources/today-bare-data.json"));
        try {
            System.setProperty("api.base.url", bare.getBaseUrl());
            IndexTodayNewsFragment today = start(null, 2);
            assertEquals("数码", tab(today.getTabLayout(), 1));
            assertEquals(View.GONE, today.getFloatView().getVisibility());
            assertEquals(View.GONE, find(R.id.relative_web_effects_bac).getVisibility());
            System.setProperty("api.base.url", api.server.getBaseUrl());
            // refreshAll is static; after it the tabs must reach three, the ad must show, and tab
            // 1's title must change, so the pages are replaced.
            IndexTodayNewsFragment.refreshAll();
            ApiServerRule.waitFor(() -> today.getTabLayout().getTabCount() == 3
                    && today.getFloatView().getVisibility() == View.VISIBLE);
            assertEquals("女装", tab(today.getTabLayout(), 1));
            IndexTodayCategoryFragment page1 = (IndexTodayCategoryFragment) today.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":5");
            assertTrue(page1.isAdded() && !page1.isDetached());
        } finally {
            bare.stop();
        }
    }
}
