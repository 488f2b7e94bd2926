/*
 * Tests the goods list pages under Robolectric against the rule's local API server, fed with
 * lists-data.json. Each test opens an activity, an IndexActivity tab or a bare fragment, then
 * waits with waitFor until the shown goods titles match a sequence from the data file. It drives
 * the page by clicking shown text views. Tests that need load errors point api.base.url at CLOSED,
 * then back at the server before reloading, and the rule clears the property after each test.
 */
package com.obtator.shoppingguide;

import static com.obtator.shoppingguide.ApiServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ui.activity.DiscountActivity;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.activity.RushBuyGoodsListActivity;
import com.obtator.shoppingguide.ui.activity.SnapUpNewActivity;
import com.obtator.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.obtator.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    /**
     * Requests to this base URL are expected to fail, which the tests use to reach the error
     * views.
     */
    private static final String CLOSED = "http://127.0.0.1:1/";

    /**
     * A new server is started before each test and stopped after it.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule("lists-data.json");

    @Test
    public void nineTabGridsItsTabsGoodsInTheChosenOrderWithFloatButtons() throws Exception {
        View nine = tab(R.id.tv_tab_nine, "tab1");
        waitFor(() -> goods(nine).equals("[n1, n2, n3, n4, n5, n6, n7, n8, n9]"));
        assertEquals("[9.9包邮, 19.9特惠]", texts(nine.findViewById(R.id.custom_smart_text_tab), 0).toString());
        // The list is the swipe_target inside the pager's first child page.
        RecyclerView list = (RecyclerView) ((ViewGroup) nine.findViewById(R.id.viewpager)).getChildAt(0)
                .findViewById(R.id.swipe_target);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The number texts [1, /, 9] become [1, 9] once ", /" is removed.
        assertEquals("[1, 9]", texts(nine.findViewById(R.id.linear_float_btn_num), 0).toString().replace(", /", ""));
        View toTop = nine.findViewById(R.id.linear_float_btn_to_top);
        // The to-top button stays hidden until the list is scrolled.
        assertFalse(toTop.isShown());
        list.scrollTo(0, 100000);
        assertEquals("[8]", texts(nine, R.id.tv_float_btn_num_current).toString());
        assertTrue(toTop.isShown());
        toTop.performClick();
        assertEquals(0, list.getScrollY());
        assertFalse(toTop.isShown());
        // Each order click reloads the list, and the wait checks the new sequence.
        click(nine, "价格↑");
        waitFor(() -> goods(nine).equals("[n4, n6, n2, n8, n9, n7, n3, n5, n1]"));
        click(nine, "销量");
        waitFor(() -> goods(nine).equals("[n2, n7, n4, n9, n5, n8, n3, n6, n1]"));
        // Choosing the second tab replaces the list with that tab's goods.
        click(nine, "19.9特惠");
        waitFor(() -> goods(nine).equals("[t1, t2]"));
    }

    @Test
    public void ddqTabRetriesRoundsThenPagesEachRoundsGoods() throws Exception {
        // Set before the tab is built, so its first request fails and the error view shows.
        System.setProperty("api.base.url", CLOSED);
        View ddq = tab(R.id.tv_tab_ddq, "tab2");
        View error = ddq.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.isShown());
        System.setProperty("api.base.url", api.server.getBaseUrl());
        // With the server back, the reload button loads the goods again and must hide the error
        // view.
        ddq.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goods(ddq).equals("[n1, n2, n3, n4, n5, n6, n7, n8, n9]"));
        assertFalse(error.isShown());
        assertEquals("[10:00, 15:00]", texts(ddq.findViewById(R.id.custom_smart_text_tab_rush_hour), 0).toString());
        // Clicking a round's time label shows that round's goods.
        click(ddq, "15:00");
        waitFor(() -> goods(ddq).equals("[t1, t2]"));
    }

    @Test
    public void snapUpListsItsCategoryOrShowsEmpty() throws Exception {
        // The second activity is made before the first one's list loads.
        ActivityController<SnapUpNewActivity> first = Robolectric.buildActivity(SnapUpNewActivity.class,
                new Intent().putExtra("cid", 1)).create();
        Activity empty = start(SnapUpNewActivity.class, new Intent().putExtra("cid", 3));
        // Each activity must show its own cid's result: 5 goods and a count title for cid 1, and
        // the empty view for cid 3.
        Activity a = first.start().postCreate(null).resume().visible().get();
        waitFor(() -> goods(a.getWindow().getDecorView()).equals("[n1, n2, n3, n4, n5]"));
        assertEquals("共5件商品", ((TextView) a.findViewById(R.id.tv_rush_title)).getText().toString());
        waitFor(() -> empty.findViewById(R.id.relative_rush_empty).isShown());
        assertEquals("[]", goods(empty.getWindow().getDecorView()));
    }

    @Test
    public void discountAndRushBuyActivitiesListTheirGoods() throws Exception {
        System.setProperty("api.base.url", CLOSED);
        // With the server unreachable, the page must show the error and reload views and hide the
        // loading view.
        Activity failed = start(DiscountActivity.class, new Intent().putExtra("cid", 1).putExtra("banner", "b"));
        waitFor(() -> failed.findViewById(R.id.relative_discount_error).isShown());
        assertTrue(failed.findViewById(R.id.linear_error_reload).isShown());
        assertFalse(failed.findViewById(R.id.linear_loading).isShown());
        System.setProperty("api.base.url", api.server.getBaseUrl());
        Activity d = start(DiscountActivity.class, new Intent().putExtra("cid", 1).putExtra("banner", "b"));
        // A fresh activity started after restoring the URL loads normally; the failed one is left
        // as it is.
        waitFor(() -> goods(d.getWindow().getDecorView()).equals("[n1, n3]"));
        Activity r = start(RushBuyGoodsListActivity.class, new Intent().putExtra("tab", "19.9特惠"));
        waitFor(() -> goods(r.getWindow().getDecorView()).equals("[t1, t2]"));
    }

    @Test
    public void todayCategoryAndNewArrivalPagesGridTheirGoods() throws Exception {
        View cat = host(IndexTodayCategoryFragment.newInstance("", 2));
        waitFor(() -> goods(cat).equals("[n6, n7, n8, n9, t1, t2]"));
        click(cat, "价格↓");
        waitFor(() -> goods(cat).equals("[t1, t2, n7, n9, n8, n6]"));
        View arrival = host(IndexTodayNewsArrivalFragment.newInstance("", null));
        waitFor(() -> goods(arrival).equals("[n2, t1]"));
        // An unknown category id must end in the no-goods reminder text.
        View none = host(IndexTodayCategoryFragment.newInstance("", 99));
        waitFor(() -> texts(none, R.id.tv_error_reminder).toString().equals("[暂无商品]"));
    }

    @Test
    public void refreshReloadsAndStopsAndAnErrorOffersReload() throws Exception {
        View v = start(RushBuyGoodsListActivity.class, new Intent().putExtra("tab", "19.9特惠"))
                .getWindow().getDecorView();
        waitFor(() -> goods(v).equals("[t1, t2]"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) v.findViewById(R.id.swipeToLoadLayout);
        System.setProperty("api.base.url", CLOSED);
        // Starting a refresh with the server closed must end the refresh, clear the list and show
        // the reload view.
        swipe.setRefreshing(true);
        waitFor(() -> v.findViewById(R.id.linear_error_reload).isShown() && !swipe.isRefreshing());
        assertEquals("[]", goods(v));
        System.setProperty("api.base.url", api.server.getBaseUrl());
        // Clicks the reload button by its shown text.
        click(v, "重新加载");
        waitFor(() -> goods(v).equals("[t1, t2]") && !v.findViewById(R.id.linear_error_reload).isShown());
    }

    private static View tab(int tabId, String tag) {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        a.findViewById(tabId).performClick();
        // Runs the tab's fragment transaction now so the fragment can be found by its tag.
        a.getFragmentManager().executePendingTransactions();
        return a.getFragmentManager().findFragmentByTag(tag).getView();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View host(Fragment fragment) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment and creates its view before getView is read.
        a.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String goods(View root) {
        return texts(root, R.id.tv_goods_title).toString();
    }

    /** Texts of the shown text views under v (with that id, or all for 0). */
    private static List<String> texts(View v, int id) {
        // Collects depth-first, parent before children. Only shown views count, so hidden pages
        // and views add nothing.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && (id == 0 || v.getId() == id)) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            // performClick returns true only when a click listener ran, so a matching view without
            // a listener lets the search go on to later matches.
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        // False when no shown view has the text; the tests ignore the result.
        return false;
    }
}
