package com.obtator.shoppingguide.adapter;

import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;

import com.obtator.shoppingguide.model.db.Today_Classify;
import com.obtator.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.obtator.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * Pages of the today tab: page 0 is the new arrivals, then one page per category.
 */
public class TodayPagerAdapter extends FragmentPagerAdapter {

    private final BaseFragment parent;
    private final List<Today_Classify> categories;

    public TodayPagerAdapter(BaseFragment parent, List<Today_Classify> categories) {
        super(parent.getChildFragmentManager());
        this.parent = parent;
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return IndexTodayNewsArrivalFragment.newInstance("", parent);
        }
        Today_Classify category = categories.get(position - 1);
        return IndexTodayCategoryFragment.newInstance(category.getName(), category.getCid());
    }

    /**
     * Page 0 is -1, a category page its cid: after a reload a page is reused only for the same
     * category ("-1" is never a category).
     */
    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : categories.get(position - 1).getCid();
    }

    @Override
    public int getCount() {
        return categories.size() + 1;
    }
}
