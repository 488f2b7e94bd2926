// Stand-in for Aspsine's SwipeToLoadLayout OnRefreshListener (not served as a jar): called when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
