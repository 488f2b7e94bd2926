/*
 * Feeds a pager with child fragments and their tab titles, paired by position: getItem and
 * getCount read the fragment list, getPageTitle the title list, and setData swaps both lists in
 * before telling the pager to rebuild.
 */
package com.obtator.shoppingguide.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.obtator.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of child fragments, one per tab title.
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private final Context context;
    private List<String> titles = new ArrayList<>();
    /**
     * The page count follows this list, so titles needs at least as many entries as fragments or
     * getPageTitle fails with an index out of range.
     */
    private List<BaseChildFragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
