/*
 * Robolectric tests of the personal tab: cache size and clearing, sharing, the page each entry
 * opens, and the version check. openTab makes RxJava's IO work run on the calling thread, builds
 * the main activity and shows the personal tab. click idles the main looper and returns whatever
 * activity the click started. resetHooks undoes the global scheduler hook after each test.
 */
package com.obtator.shoppingguide.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("test-data.json");

    private IndexActivity activity;

    /** Requests run at once on the calling thread, so one idle delivers every answer. */
    @Before
    public void openTab() {
        RxJavaHooks.setOnIOScheduler((Scheduler s) -> Schedulers.immediate());
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetHooks() {
        // RxJavaHooks holds global state, so the immediate IO scheduler must be cleared here or it
        // would carry into later tests.
        RxJavaHooks.reset();
    }

    /** Clicks the view and returns the activity it started, if any. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing, which several tests assert on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String page(String name) {
        return api.server.getBaseUrl() + "page/" + name;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCacheSizeAndVersionThenClearsCache() throws Exception {
        File cached = new File(activity.getCacheDir(), "page.html");
        // 12595 / 1024 is about 12.30, which must be shown as "12.3KB".
        Files.write(cached.toPath(), new byte[12595]);
        // The file is written after the tab first opened, so leaving the tab and coming back is
        // what makes it show the new size.
        click(R.id.tv_tab_today);
        click(R.id.tv_tab_personal);
        assertEquals("12.3KB", text(R.id.tv_personal_cache_size));
        assertEquals("1.0.0", text(R.id.tv_personal_version_name_old));
        assertEquals("1.0.0", text(R.id.tv_personal_version_name_pro));

        // Clearing must both delete the file and reset the label to "0B".
        click(R.id.linear_personal_clear_cache);
        assertEquals("0B", text(R.id.tv_personal_cache_size));
        assertFalse(cached.exists());
    }

    @Test
    public void shareOpensChooserWithTextAndLink() {
        // The started intent is a chooser, and the actual share intent travels in its
        // EXTRA_INTENT.
        Intent send = click(R.id.linear_personal_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("省钱导购 " + page("share"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachCodeOpensItsOwnPageAndUnknownCodeNothing() {
        // ids and pages are index-aligned: clicking ids[i] must open the base URL plus "page/"
        // plus pages[i].
        int[] ids = {R.id.linear_to_myorder, R.id.linear_to_mycar, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] pages = {"orders", "cart", "logistics", "aftersale", "footprint", "feedback", "service", "about"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(page(pages[i]), click(ids[i]).getDataString());
        }
        IndexPersonalFragment fragment = (IndexPersonalFragment) activity.getFragmentManager().findFragmentByTag("tab4");
        // 30009 is passed as a code with no page of its own. The presenter is built directly on
        // the shown fragment, and nothing may be started after idling.
        new PersonalPresenterImpl(fragment).openTradePage(30009);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsShownThenDownloadedSameVersionIsLatest() {
        // The first tap on this row only runs the check and fills in the remind text, new version
        // and notes; it starts no activity.
        assertNull(click(R.id.linear_personal_update_old));
        assertEquals("发现新版本", text(R.id.tv_personal_version_name_remind_old));
        assertEquals("1.1.0", text(R.id.tv_personal_version_name_old));
        assertEquals("修复问题", text(R.id.tv_personal_version_name_notification_old));
        // Once a newer version is known, the second tap opens the download page.
        assertEquals(page("download"), click(R.id.linear_personal_update_old).getDataString());

        // For this row the check finds no newer version, so the tap starts nothing, shows the
        // up-to-date text, keeps the version and leaves the download status hidden.
        assertNull(click(R.id.linear_personal_update_pro));
        assertEquals("已是最新版本", text(R.id.tv_personal_version_name_remind_pro));
        assertEquals("1.0.0", text(R.id.tv_personal_version_name_pro));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_download_status).getVisibility());
    }
}
