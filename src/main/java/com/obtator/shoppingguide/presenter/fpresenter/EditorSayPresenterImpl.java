/*
 * Presenter for a single web page whose address comes from the API. loadWebData asks route
 * editor/say and, on success, shows the web view and loads the url stored under key "url" in the
 * answer's map. initWebView hooks the WebView's page and progress callbacks and the retry button.
 * Those callbacks drive the progress bar, end the swipe refresh and switch to the error layout, so
 * a load started before initWebView runs without them. The WebPageView is the only state, and
 * every method only reads or toggles its widgets.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.obtator.shoppingguide.ui.fragment.view.WebPageView;

import java.util.Map;

import rx.functions.Action1;

/**
 * 小编说: the page url comes from the API (editor/say) and is shown in the web view; the loading
 * layout shows while the API is asked. A failed API call or page load shows the error layout with
 * its title, whose retry button asks again.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        // Scripts are switched on for every page this web view loads.
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // The bar shows from each page start until onPageFinished hides it, and
                // onProgressChanged fills it in between.
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                view.getProgressBar().setVisibility(View.GONE);
                // Also stops the pull-to-refresh spinner, because a reload from refreshWebData
                // ends in this same callback.
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only a failed page counts; a failed picture or script leaves the page shown.
                if (request.isForMainFrame()) {
                    // The title load_failed marks a page that failed inside the web view, unlike
                    // error_network, which loadWebData uses when the API call itself fails.
                    showError(R.string.load_failed);
                }
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Passes the WebView's 0 to 100 progress straight to the bar.
                view.getProgressBar().setProgress(newProgress);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the API for the url again instead of reloading the last page, so a
                // failed API call can also recover.
                loadWebData();
            }
        });
    }

    @Override
    public void loadWebData() {
        // The error layout of an earlier failure stays up while the request runs; only a success
        // hides it.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiCall.run(ApiCall.api().getEditorSay(ApiCall.params(view.getHostActivity(), "editor/say")),
                new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Clears the error layout left by a failed attempt before the page is
                        // shown again.
                        view.getErrorLayout().setVisibility(View.GONE);
                        view.getWebView().setVisibility(View.VISIBLE);
                        view.getWebView().loadUrl(response.getData().get("url"));
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        // The loading layout has to be hidden here too, because showError only
                        // swaps the error and web views.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showError(R.string.error_network);
                    }
                });
    }

    /** 下拉刷新: reloads the shown page, then ends the pull. */
    @Override
    public void refreshWebData() {
        // Reloads whatever page the web view holds, without asking the API for a new url.
        view.getWebView().reload();
        // Stops the spinner at once; onPageFinished stops it again when the reload ends.
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showError(int title) {
        view.getErrorTitle().setText(title);
        view.getErrorLayout().setVisibility(View.VISIBLE);
        view.getWebView().setVisibility(View.GONE);
    }
}
