/*
 * Connects a GoodsGridCountView page to GoodsListLoader: init hands over the page's views,
 * requestData and setPage pass straight through, putFilter adds this list's request filter, and
 * showError also toggles the reload layout.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsGridCountView;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.Map;

/**
 * The discount list of one category. Its loading, empty and error views are the activity's; the
 * reload button sits in the list's own error-reload layout, shown with them.
 */
public class DiscountListPresenterImpl extends GoodsListLoader implements DiscountListPresenter {

    private final GoodsGridCountView view;

    public DiscountListPresenterImpl(GoodsGridCountView view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        // Visibility is only logged; it neither starts nor stops loading.
        LogUtil.log("DiscountListPresenterImpl_setVisible-->" + visible);
    }

    @Override
    public void setPage(int position) {
        showPosition(position);
    }

    @Override
    public void init() {
        setupList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorLayout(), view.getErrorReloadButton(), view.getEmptyLayout());
    }

    @Override
    public void requestData(int loadType) {
        load(loadType);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        // cid and discount=1 are goods/list filters: the page's category, and discounted goods
        // only.
        map.put("cid", view.getCategoryId());
        map.put("discount", 1);
    }

    @Override
    protected void showError(boolean shown) {
        super.showError(shown);
        // Same flag as the base views, so the reload layout appears and hides together with them.
        show(view.getErrorReloadLayout(), shown);
    }
}
