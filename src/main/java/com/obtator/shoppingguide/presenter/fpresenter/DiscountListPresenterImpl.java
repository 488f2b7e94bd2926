package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtator.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsGridCountView;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.Map;

/**
 * The discount list of one category. Its loading, empty and error views are the activity's; the
 * reload button sits in the list's own error view (the fragment's header layout), shown with them.
 */
public class DiscountListPresenterImpl extends GoodsListLoader implements DiscountListPresenter {

    private final GoodsGridCountView view;

    public DiscountListPresenterImpl(GoodsGridCountView view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        LogUtil.log("DiscountListPresenterImpl_setVisible-->" + visible);
    }

    @Override
    public void setPage(int position) {
        showPosition(position);
    }

    @Override
    public void init() {
        setupList();
    }

    @Override
    public void requestData(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("cid", view.getPageCount());
        map.put("discount", 1);
    }

    @Override
    protected void showError(boolean shown) {
        super.showError(shown);
        show(view.getHeaderLayout(), shown);
    }

    @Override
    protected Activity host() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView list() {
        return view.getRecyclerGoodsList();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorLayout();
    }

    @Override
    protected View reloadView() {
        return view.getErrorReloadButton();
    }

    @Override
    protected View emptyLayout() {
        return view.getEmptyLayout();
    }
}
