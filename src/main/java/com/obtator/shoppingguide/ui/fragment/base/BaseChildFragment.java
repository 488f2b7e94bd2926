package com.obtator.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.view.View;

/**
 * Base of the pages that a parent fragment hosts (pager pages, the every-rush list). It adds the
 * list hooks and a static context that static loaders use.
 */
public abstract class BaseChildFragment extends BaseFragment {

    /** The context of the child page attached last. */
    protected static Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onPrepare();
    }

    public View getRootView() {
        return rootView;
    }

    protected void initRecyclerView() {
    }

    public void onPrepare() {
    }

    protected void onPrepareView() {
    }

    /** Loads the page's data again. */
    public void onRefreshData() {
    }

    /** The parent page tells its child that loading stopped. */
    public void onStopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onStopLoad();
    }
}
