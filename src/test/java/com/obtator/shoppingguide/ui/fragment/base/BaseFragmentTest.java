/*
 * Checks the order of BaseFragment's hooks and the page statistics that IndexActivity's tabs
 * record. The first test uses a subclass that loads only once it is both prepared and visible. It
 * records hook events while a ViewPager creates two such pages and then switches to the second.
 * The second test switches IndexActivity's tabs and counts entries in StatService.STARTED. Each
 * shown page should have exactly one entry, which goes away when its tab is left or the activity
 * pauses.
 */
package com.obtator.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("test-data.json");

    /** Loads the way the list fragments do: once it is both prepared and visible. */
    public static class PageFragment extends BaseFragment {
        /**
         * Hook calls in the order they happened; the tests compare its toString, for example
         * [presenter, inflate, initView].
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void createPresenter() {
            events.add("presenter");
        }

        @Override
        protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            events.add("inflate");
            // An empty FrameLayout is enough as rootView because the tests check only the recorded
            // events.
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            events.add("initView");
            isPrepared = true;
            // Only one of the two paths loads: this one when the page is already visible, and the
            // visibility change otherwise.
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isFragmentVisible && isPrepared) {
                events.add("load");
            }
        }
    }

    @Test
    public void presenterComesFirstAndPagerPageLoadsOnlyWhenCurrent() throws Exception {
        final PageFragment[] pages = {new PageFragment(), new PageFragment()};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager adapter adds each page's fragment into the container by this id, and its
        // startUpdate throws for a pager without one.
        pager.setId(R.id.viewpager);
        // The pager must be in the activity's view tree before setAdapter commits the fragments,
        // since they are added into it by id.
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        ApiServerRule.waitFor(() -> true);
        assertEquals("[presenter, inflate, initView, load]", pages[0].events.toString());
        // Both pages are created at once, but the second is not the primary page, so its
        // visibility hint stays false and it does not load.
        assertEquals("[presenter, inflate, initView]", pages[1].events.toString());
        pager.setCurrentItem(1);
        // The three setup events come first, so the load is the fourth entry.
        assertEquals("load", pages[1].events.get(3));
    }

    @Test
    public void hiddenTabLoadsWhenShownAndStatisticsPagesPairUp() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        activity.showTab(2);
        ApiServerRule.waitFor(() -> true);
        assertEquals(1, count("咚咚抢"));
        activity.showTab(0);
        // Leaving tab 2 and coming back must still give one entry, not two, so leaving has to
        // remove it.
        activity.showTab(2);
        ApiServerRule.waitFor(() -> true);
        assertEquals(1, count("咚咚抢"));
        activity.showTab(3);
        ApiServerRule.waitFor(() -> true);
        // Moving to tab 3 removes tab 2's entry and adds the new page's entry.
        assertEquals(0, count("咚咚抢"));
        assertEquals(1, count("小编说"));
        controller.pause();
        assertEquals(0, count("小编说"));
        controller.resume();
        assertTrue(StatService.STARTED.contains("小编说"));
    }

    /**
     * Counts duplicates, which a plain contains check would hide.
     */
    private static int count(String page) {
        int n = 0;
        for (String started : StatService.STARTED) {
            n += started.equals(page) ? 1 : 0;
        }
        return n;
    }
}
