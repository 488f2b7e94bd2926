package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.obtator.shoppingguide.ui.fragment.view.GoodsOrderView;

/**
 * SKELETON - to be written.
 */
public class IndexTodayCategoryPresenter implements TodayCategoryPresenter {

    private final GoodsOrderView view;

    public IndexTodayCategoryPresenter(GoodsOrderView view) {
        this.view = view;
    }

    @Override
    public void updateVisiblePosition(int position) {
    }

    @Override
    public void initRecycler() {
    }

    @Override
    public void initOrderBy() {
    }

    @Override
    public void loadGoodsList(int loadType) {
    }
}
