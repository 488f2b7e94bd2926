package com.obtator.shoppingguide.presenter.fpresenter;

import com.obtator.shoppingguide.model.db.Today_Classify;
import com.obtator.shoppingguide.ui.fragment.view.MainTabView;

import java.util.List;

/**
 * SKELETON - to be written.
 */
public class TodayNewsPresenter {

    public static List<Today_Classify> todayClassifyList;

    private final MainTabView view;

    public TodayNewsPresenter(MainTabView view) {
        this.view = view;
    }

    public void loadTitleData() {
    }

    public void loadTabData() {
    }

    public void loadFloatData() {
    }

    public void loadWebEffects() {
    }

    public void setPopGridData() {
    }

    public void openSearch() {
    }
}
