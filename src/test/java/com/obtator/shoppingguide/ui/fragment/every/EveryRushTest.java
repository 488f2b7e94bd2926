/*
 * Runs the every-rush list end to end under Robolectric. Each launch writes a JSON list to a temp
 * file, serves it through ApiStandInServer, points the app at it with the api.base.url system
 * property and builds EveryRushActivity. The tests then read rows from the fragment's static
 * recyclerView and drive its static timers and swipe layout directly. They check the countdown
 * text as the main looper's clock advances, that a newer list cancels older timers, that a failed
 * or non-zero answer keeps the rows, and when pull-to-refresh is enabled on scroll. tearDown stops
 * the server and undoes the property and Rx hook so tests stay apart.
 */
package com.obtator.shoppingguide.ui.fragment.every;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.stub.ApiStandInServer;
import com.obtator.shoppingguide.ui.activity.EveryRushActivity;
import com.obtator.shoppingguide.util.timer.RushCountDownTimer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class EveryRushTest {

    private ApiStandInServer server;

    @Before
    public void setUp() {
        // Frames must not move the clock (each row update asks for one), so idleFor is exact.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("api.base.url");
        // Undoes the immediate IO scheduler that eachNewListCancelsTheTimersBeforeIt installs.
        RxJavaHooks.reset();
    }

    /** Serves "Soon" (now + 10 s), "Later" (now + 1 h) and "Earlier" (now - 1 h), and shows them. */
    private void launch() throws Exception {
        // The format has no zone, so start_time is written as wall-clock time in the JVM's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        String item = "{\"id\":%d,\"title\":\"%s\",\"price\":%s,\"start_time\":\"%s\"}";
        String json = "{\"every\":[" + String.format(Locale.US, item, 1, "Soon", "4.9", format.format(new Date(now + 10000)))
                + "," + String.format(Locale.US, item, 2, "Later", "9.9", format.format(new Date(now + 3600000)))
                + "," + String.format(Locale.US, item, 3, "Earlier", "1", format.format(new Date(now - 3600000))) + "]}";
        File data = File.createTempFile("every", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = ApiStandInServer.start(0, data);
        System.setProperty("api.base.url", server.getBaseUrl());
        Robolectric.buildActivity(EveryRushActivity.class).setup();
        ApiServerRule.waitFor(() -> rows().getChildCount() == 3);
    }

    private static ViewGroup rows() {
        // Child 0 is the stub RecyclerView's inner LinearLayout; with three items giving three
        // children, each child is one item view in adapter order.
        return (ViewGroup) EveryRushListReadyFragment1120.recyclerView.getChildAt(0);
    }

    private static String text(int row, int id) {
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String left(int row) {
        return text(row, R.id.tv_every_countdown);
    }

    /**
     * Advances the paused main looper's clock by millis and runs everything that falls due in that
     * span, including countdown ticks.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rowsCountDownFromStartMinusServerTimeUntilTheyStart() throws Exception {
        // A throwaway first launch loads the classes (seconds of real time) before "now" is taken.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        Robolectric.buildActivity(EveryRushActivity.class).setup().pause().stop().destroy();
        launch();
        assertEquals("Soon", text(0, R.id.tv_every_title));
        assertEquals("¥9.90", text(1, R.id.tv_every_price));
        // Soon starts 10 s after now, and some real time passes before the row is drawn, so
        // between 1 and 10 seconds should remain.
        assertTrue(left(0), left(0).matches("00:00:(0[1-9]|10)"));
        assertTrue(left(1), left(1).matches("01:00:00|00:59:5\\d"));
        assertEquals("已开始", left(2));
        String later = left(1);
        idle(1000);
        // The ticks follow looper time, not real time, so idling one second takes exactly one off,
        // for example 3598 to 3597.
        assertEquals(seconds(later) - 1, seconds(left(1)));
        idle(10000);
        // Eleven idled seconds in total pass Soon's 10 or fewer remaining seconds, so its row
        // shows the started label, while Later is 11 under its first reading (3598 to 3587).
        assertEquals("已开始", left(0));
        assertEquals(seconds(later) - 11, seconds(left(1)));
    }

    private static int seconds(String hms) {
        // For example, "01:00:00" gives 3600 and "00:59:57" gives 3597.
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    @Test
    public void eachNewListCancelsTheTimersBeforeIt() throws Exception {
        launch();
        // Copied so the first launch's timers can still be checked after the next answer changes
        // the static list.
        List<RushCountDownTimer> old = new ArrayList<>(EveryRushListReadyFragment1120.countDownTimers);
        // Requests run at once, so both answers wait on the main looper: a pull while a load is pending.
        RxJavaHooks.setOnIOScheduler((Scheduler s) -> Schedulers.immediate());
        // Starts one load as a pull would, and refresh() below starts a second before the first
        // answer is handled.
        EveryRushFragment.swipeToLoadLayout.setRefreshing(true);
        EveryRushListReadyFragment1120.refresh();
        // Both answers still wait on the main looper, so no old timer is cancelled yet.
        assertFalse(shadowOf(old.get(1)).isCancelled());
        shadowOf(Looper.getMainLooper()).idle();
        for (CountDownTimer timer : old) {
            assertTrue(shadowOf(timer).isCancelled());
        }
        // Three timers, not six: handling the second answer also cancelled the timers the first
        // answer had just made.
        assertEquals(3, EveryRushListReadyFragment1120.countDownTimers.size());
        assertFalse(shadowOf(EveryRushListReadyFragment1120.countDownTimers.get(1)).isCancelled());
        assertFalse(old.contains(EveryRushListReadyFragment1120.countDownTimers.get(1)));
    }

    @Test
    public void failedOrNonZeroAnswerKeepsTheListAndStopsRefreshing() throws Exception {
        launch();
        // With the server gone, the refresh request fails.
        server.stop();
        server = null;
        EveryRushFragment.swipeToLoadLayout.setRefreshing(true);
        ApiServerRule.waitFor(() -> !EveryRushFragment.swipeToLoadLayout.isRefreshing());
        assertEquals("Later", text(1, R.id.tv_every_title));
        String later = left(1);
        idle(1000);
        // The kept rows still count down after the failed refresh.
        assertEquals(seconds(later) - 1, seconds(left(1)));

        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every request with a well-formed body whose status is 1 rather than 0.
        busy.createContext("/", ex -> {
            byte[] body = "{\"status\":1,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        try {
            System.setProperty("api.base.url", "http://127.0.0.1:" + busy.getAddress().getPort() + "/");
            EveryRushFragment.swipeToLoadLayout.setRefreshing(true);
            ApiServerRule.waitFor(() -> !EveryRushFragment.swipeToLoadLayout.isRefreshing());
        } finally {
            busy.stop(0);
        }
        // The non-zero answer neither empties nor replaces the shown list.
        assertEquals(3, rows().getChildCount());
        assertEquals("Later", text(1, R.id.tv_every_title));
    }

    @Test
    public void scrollEnablesRefreshOnlyWithTheHeaderInPlaceAndTheListAtItsTop() throws Exception {
        launch();
        idle(100);
        View toTop = EveryRushListReadyFragment1120.floatToTopLayout;
        toTop.setVisibility(View.VISIBLE);
        // ScrollView clamps this to the end of the list; being away from the top must disable
        // refresh and hide the to-top button that was just made visible.
        EveryRushListReadyFragment1120.recyclerView.scrollTo(0, 10000);
        assertFalse(EveryRushFragment.swipeToLoadLayout.isRefreshEnabled());
        assertEquals(View.GONE, toTop.getVisibility());
        EveryRushListReadyFragment1120.recyclerView.scrollTo(0, 0);
        assertTrue(EveryRushFragment.swipeToLoadLayout.isRefreshEnabled());
        // The header moved up out of its place (as a collapsing parent would move it).
        EveryRushFragment.headerView.setTranslationY(-100);
        // Scrolling to 1 first makes the move back to 0 a real change, because a scroll to the
        // current position does not call onScrollChanged or the listeners.
        EveryRushListReadyFragment1120.recyclerView.scrollTo(0, 1);
        EveryRushListReadyFragment1120.recyclerView.scrollTo(0, 0);
        assertFalse(EveryRushFragment.swipeToLoadLayout.isRefreshEnabled());
    }
}
