package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.obtator.shoppingguide.ui.fragment.view.RecyclerListView;

import java.util.Map;

/**
 * The today tab's new arrivals page: the new goods in a two-column grid. It has no loading view; a
 * click on its error view asks the fragment to reload. The float views are the today tab's.
 */
public class IndexTodayNewsArrivalPresenter extends GoodsListLoader implements TodayNewsArrivalPresenter {

    private final RecyclerListView view;

    public IndexTodayNewsArrivalPresenter(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void updateVisiblePosition(int position) {
        showPosition(position);
    }

    @Override
    public void initRecycler() {
        // No loading view; the error view itself is clicked to reload.
        setupList(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(), view.getSwipeLayout(),
                null, view.getErrorReloadLayout(), view.getErrorReloadLayout(), null);
        setupFloat(view.getFloatButtonLayout(), view.getFloatNumCurrentView(), view.getFloatNumTotalView(), view.getFloatToTopLayout());
    }

    @Override
    public void loadNewsArrival() {
        load(LOAD_FIRST);
    }

    @Override
    protected void putFilter(Map<String, Object> map) {
        map.put("new", 1);
    }

    @Override
    protected void reload() {
        view.reloadData();
    }
}
