/*
 * Reads and writes one string under key "keyword" in the private "search_keyword" preferences;
 * each save overwrites the last value and is applied asynchronously.
 */
package com.obtator.shoppingguide.storage.prefs;

import android.content.Context;

/**
 * The last clipboard keyword that the whole-site search offered ("" = none).
 */
public class SearchKeywordStore {

    private static final String NAME = "search_keyword";

    public static String getKeyword(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("keyword", "");
    }

    public static void saveKeyword(Context context, String keyword) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("keyword", keyword).apply();
    }
}
