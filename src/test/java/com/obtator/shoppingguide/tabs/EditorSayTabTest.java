/*
 * Robolectric tests of the editor tab's web page, opened from the main activity against an
 * ApiServerRule. openTab shows the tab and keeps the fragment's root view and its WebView in
 * fields for the tests. The tests call the shadow's WebViewClient and WebChromeClient callbacks by
 * hand to drive page start, progress, finish and errors. One test stops the server first to reach
 * the error view, then starts a new ApiStandInServer and retries.
 */
package com.obtator.shoppingguide.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.stub.ApiStandInServer;
import com.obtator.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class EditorSayTabTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("test-data.json");

    private View root;
    private WebView web;

    private void openTab() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_editor).performClick();
        ApiServerRule.waitFor(() -> true);
        // "tab3" is the fourth bottom tab, the editor tab; it must exist after the click above for
        // getView to be reached.
        root = activity.getFragmentManager().findFragmentByTag("tab3").getView();
        web = root.findViewById(R.id.swipe_target);
    }

    private WebResourceRequest request(boolean mainFrame) {
        // Every method of the proxy answers mainFrame, so only its boolean getters, isForMainFrame
        // among them, give usable values.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void loadsTheApiPageShowsProgressAndRefreshes() throws Exception {
        openTab();
        // The page URL is loaded only after the API has answered, hence the poll before reading
        // it.
        ApiServerRule.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = api.server.getBaseUrl() + "page/editor";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ProgressBar bar = root.findViewById(R.id.progress_webview_editor_say);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The WebView loads nothing by itself here, so the callbacks are called directly. Progress
        // 60 must show the bar at 60, and finishing must hide it.
        client.onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(60, bar.getProgress());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, bar.getVisibility());

        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        // Starting a refresh must reload the page exactly once and end the refreshing state
        // straight away.
        swipe.setRefreshing(true);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedApiOrPageShowsErrorAndRetryLoadsAgain() throws Exception {
        // With the server stopped before the tab opens, the API call fails, so the page URL is
        // never loaded.
        api.server.stop();
        openTab();
        View error = root.findViewById(R.id.linear_error_reload);
        View loading = root.findViewById(R.id.linear_loading);
        ApiServerRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        // A new server built from the same data file replaces the stopped one. api.base.url is
        // pointed at it so the retry can reach it.
        api.server = ApiStandInServer.start(0, new File("src/test/resources/test-data.json"));
        System.setProperty("api.base.url", api.server.getBaseUrl());
        root.findViewById(R.id.btn_error_reload).performClick();
        // The loading view must show as soon as retry is clicked, before any answer.
        assertEquals(View.VISIBLE, loading.getVisibility());
        ApiServerRule.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(api.server.getBaseUrl() + "page/editor", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // An error for a request outside the main frame leaves the page as it is. Only a
        // main-frame error shows the error view with its message and hides the web view.
        client.onReceivedError(web, request(false), null);
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, request(true), null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("加载失败", ((TextView) root.findViewById(R.id.tv_error_reminder)).getText().toString());
        assertEquals(View.GONE, web.getVisibility());
    }
}
