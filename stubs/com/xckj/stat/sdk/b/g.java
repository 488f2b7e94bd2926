// Stand-in for the xckj statistics SDK's event and page class g (not served as a jar): logs events, page starts and ends and keeps the started pages.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class g {
    /** Pages started and not yet ended, oldest first. */
    public static final List<String> STARTED = new ArrayList<>();

    private g() { }

    /** Logs an event. */
    public static void a(Context context, String event, String value) { Log.d("StatSdk", "event " + event + "=" + value); }
    /** Page start. */
    public static void b(String page) { STARTED.add(page); Log.d("StatSdk", "page start " + page); }
    /** Page end (the last started page). */
    public static void d() { String page = STARTED.isEmpty() ? null : STARTED.remove(STARTED.size() - 1); Log.d("StatSdk", "page end " + page); }
}
