/*
 * Shows an editor's web page inside a pull-to-refresh layout, while the presenter does the
 * loading. initData sets the title, registers this fragment as the refresh listener and asks the
 * presenter to set up the web view and load the page; a pull calls refreshWebData. The presenter
 * reaches the views through the WebPageView getters, some backed by static fields set in
 * inflateLayout and the rest by ButterKnife fields. onPageStart and onPageEnd report the page to
 * StatService and resume or pause the web view, and onDestroyView destroys it.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.view.WebPageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Fragment - 小编说
 *
 */
public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, WebPageView {

    //视图
    static AdvancedWebView webView;//类型WebView
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;//进度条
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//下拉加载布局
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;//WEBVIEW 标题
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//提示图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//网络请求错误提示文字内容
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载 Button
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Looked up by the same id as tvErrorReminder. getErrorTitle returns this view.
     */
    private static TextView titleView;//标题
    private static LinearLayout loadingLayout;//加载布局

    /**
     * Static and replaced on each createPresenter, so it refers to the latest instance's
     * presenter.
     */
    private static EditorSayPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);//类型WebView
        titleView = (TextView) rootView.findViewById(R.id.tv_error_reminder);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        isViewCreated = true;//视图加载完成
        onLazyLoad();
    }

    @Override
    protected void initData() {
        // tvWebTitle and mSwipeToLoadLayout are used here, so the bound fields must be set before
        // initData runs.
        tvWebTitle.setText("小编说");//设置标题
        mSwipeToLoadLayout.setOnRefreshListener(this);//下拉刷新
        // The web view is set up before the first page load is requested.
        presenter.initWebView();
        presenter.loadWebData();
    }

    @Override
    protected void onLazyLoad() {
        if (isVisible && !isViewCreated) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the page through the presenter.
        presenter.refreshWebData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Releases this view's web view; the static field lets go of it unless a newer view holds it.
        AdvancedWebView ownWebView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        ownWebView.destroy();
        if (webView == ownWebView) {
            webView = null;
        }
    }

    @Override
    public void createPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // The static web view is null after onDestroyView, so resume and pause are skipped then.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        // Returns the static loading layout from inflateLayout, not a bound field.
        return loadingLayout;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getErrorTitle() {
        return titleView;
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The end event is reported only while the fragment counts as resumed. Pausing the web
        // view does not depend on that.
        if (isResumed) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "小编说");
        }
        if (webView != null) {
            webView.onPause();
        }
    }
}
