// Stand-in for the xckj statistics SDK's StatAgent (not served as a jar): logs events, page starts and ends and keeps the started pages.
package com.xckj.stat.sdk.api;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class StatAgent {
    /** Pages started and not yet ended, oldest first. */
    public static final List<String> STARTED = new ArrayList<>();

    private StatAgent() { }

    public static void onEvent(Context context, String event, String value) { Log.d("StatAgent", "event " + event + "=" + value); }

    public static void onPageStart(String page) { STARTED.add(page); Log.d("StatAgent", "page start " + page); }
    public static void onPageEnd() { String page = STARTED.isEmpty() ? null : STARTED.remove(STARTED.size() - 1); Log.d("StatAgent", "page end " + page); }
}
