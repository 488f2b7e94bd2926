// Stand-in for Baidu Mobile Statistics' StatService (not served as a jar): logs page starts and ends and keeps the started pages.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class StatService {
    /** Pages started and not yet ended, oldest first. */
    public static final List<String> STARTED = new ArrayList<>();

    private StatService() { }

    public static void onPageStart(Context context, String page) { STARTED.add(page); Log.d("StatService", "page start " + page); }
    public static void onPageEnd(Context context, String page) { STARTED.remove(page); Log.d("StatService", "page end " + page); }
}
