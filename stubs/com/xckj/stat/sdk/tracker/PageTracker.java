// Stand-in for the xckj statistics SDK's PageTracker (not served as a jar): logs page starts and ends and keeps the started pages.
package com.xckj.stat.sdk.tracker;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class PageTracker {
    /** Pages started and not yet ended, oldest first. */
    public static final List<String> STARTED = new ArrayList<>();

    private PageTracker() { }

    public static void onPageStart(String page) { STARTED.add(page); Log.d("PageTracker", "page start " + page); }
    public static void onPageEnd() { String page = STARTED.isEmpty() ? null : STARTED.remove(STARTED.size() - 1); Log.d("PageTracker", "page end " + page); }
}
