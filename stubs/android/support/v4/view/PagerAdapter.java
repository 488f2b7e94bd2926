// Stand-in for the support library's PagerAdapter (AAR only, not usable here): the page source of the stand-in ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The pager showing this adapter, told about data changes. */
    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) { }

    public void startUpdate(ViewGroup container) { }

    public void finishUpdate(ViewGroup container) { }

    public CharSequence getPageTitle(int position) { return null; }

    /** Makes the pager instantiate new pages, destroy removed ones and show the (clamped) current one. */
    public void notifyDataSetChanged() {
        if (pager != null) pager.dataSetChanged();
    }
}
