// Stand-in for ConvenientBanner's OnItemClickListener (not served as a jar): a banner item was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
