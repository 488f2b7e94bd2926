/*
 * A WebChromeClient for the fragment's effects web view that keeps the fragment passed to it,
 * ignores progress updates and passes received titles to the default handling.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayWebChromeClient extends WebChromeClient {

    final IndexTodayNewsFragment fragment;

    IndexTodayWebChromeClient(IndexTodayNewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
