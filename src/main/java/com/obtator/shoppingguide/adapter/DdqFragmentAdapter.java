package com.obtator.shoppingguide.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.obtator.shoppingguide.model.RushBuyRoundBean;
import com.obtator.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.List;

/**
 * One goods list page per ddq round.
 */
public class DdqFragmentAdapter extends FragmentPagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fragmentManager, List<RushBuyRoundBean> rounds) {
        super(fragmentManager);
        this.rounds = rounds;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    /** A round's page is known by its id, so new rounds get new pages. */
    @Override
    public long getItemId(int position) {
        return rounds.get(position).getId();
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds.size();
    }
}
