package com.obtator.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every page fragment. Each hook runs once at its step: attach, create (presenter hooks),
 * view creation (inflate hooks, then bind), view created (init hooks), and the visibility hooks.
 * A fragment is shown to the user while it is resumed, its pager page is current
 * (setUserVisibleHint) and its tab is not hidden (onHiddenChanged).
 */
public abstract class BaseFragment extends Fragment {

    /** The activity of the fragment attached last. */
    protected static Activity context;

    protected View rootView;
    protected Activity hostActivity;
    protected Activity mActivity;
    protected Activity activity;
    protected FragmentManager childFragmentManager;

    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean viewCreated;
    protected boolean isDataReady;
    /** True from onVisible until after onInvisible. */
    protected boolean isVisible, isFragmentVisible, isVisibleToUser, userVisible, visible, canLoad;
    /** True from onResume until onStop, so pause and end hooks still see the state they end. */
    protected boolean isUserVisible, isPageVisible, isResumed, resumed;
    /** True once onVisible has started the statistics page, until onInvisible has ended it. */
    protected boolean isStatStarted;

    private boolean resumedNow;
    private boolean shown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = mActivity = activity = (Activity) context;
        BaseFragment.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        initPresenter();
        createPresenter();
    }

    /** Runs the inflate hook of the subclass, then binds its views to rootView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        initViews();
        setupGoodsList();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedNow = true;
        isUserVisible = isPageVisible = isResumed = resumed = true;
        onResumed();
        updateShown();
    }

    /** Called from onResume before the show hooks run. */
    public void onResumed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedNow = false;
        updateShown();
        onPaused();
    }

    /** Called from onPause after the hide hooks have run. */
    public void onPaused() {
    }

    @Override
    public void onStop() {
        super.onStop();
        isUserVisible = isPageVisible = isResumed = resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    /** Calls the show or hide hooks when the fragment starts or stops being shown to the user. */
    private void updateShown() {
        boolean now = resumedNow && getUserVisibleHint() && !isHidden();
        if (now == shown) {
            return;
        }
        shown = now;
        if (now) {
            isVisible = isFragmentVisible = isVisibleToUser = userVisible = visible = canLoad = true;
            onVisible();
            isStatStarted = true;
            onShown();
            onPageStart();
            onFragmentResume();
        } else {
            onFragmentPause();
            onPageEnd();
            onInvisible();
            isStatStarted = false;
            isVisible = isFragmentVisible = isVisibleToUser = userVisible = visible = canLoad = false;
        }
    }

    /** Runs the lazy-load hooks; subclasses call super first. */
    protected void onVisible() {
        lazyLoad();
        loadData();
        onLazyLoad();
    }

    protected void onInvisible() {
    }

    /** Called each time the fragment is shown, after onVisible. */
    public void onShown() {
    }

    protected void onPageStart() {
    }

    protected void onPageEnd() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupGoodsList() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
