/*
 * Writes messages to the Android log under one fixed tag, at verbose, debug or info level.
 */
package com.obtator.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
