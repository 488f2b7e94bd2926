package com.obtator.shoppingguide.common.prefs;

import android.content.Context;

/**
 * The category id that a push asked the today tab to open ("-1" = none).
 */
public class PushCidPrefs {

    private static final String NAME = "push_cid";

    public static String getCid(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("cid", "-1");
    }

    public static void setCid(Context context, String cid) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("cid", cid).apply();
    }
}
