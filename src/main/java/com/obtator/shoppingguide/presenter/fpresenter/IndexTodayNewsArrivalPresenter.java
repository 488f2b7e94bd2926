package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.obtator.shoppingguide.ui.fragment.view.RecyclerListView;

/**
 * SKELETON - to be written.
 */
public class IndexTodayNewsArrivalPresenter implements TodayNewsArrivalPresenter {

    private final RecyclerListView view;

    public IndexTodayNewsArrivalPresenter(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void updateVisiblePosition(int position) {
    }

    @Override
    public void initRecycler() {
    }

    @Override
    public void loadNewsArrival() {
    }
}
