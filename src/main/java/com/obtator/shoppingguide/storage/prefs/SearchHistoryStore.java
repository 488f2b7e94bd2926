/*
 * Keeps the search history as one JSON array string under key "history" in the private
 * "search_history" preferences. getHistory parses that string into a list. addKeyword reads the
 * list, puts the keyword at the front and writes the whole array back. clear removes the key.
 */
package com.obtator.shoppingguide.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords searched on the search page, newest first, each once.
 */
public class SearchHistoryStore {

    private static final String NAME = "search_history";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getHistory(Context context) {
        List<String> history = new ArrayList<>();
        try {
            // A missing key reads as "[]" and gives an empty list. A string that fails to parse
            // gives an empty list, and a failure partway through keeps the entries read before it.
            JSONArray array = new JSONArray(prefs(context).getString("history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /** Puts keyword first, dropping its earlier place. */
    public static void addKeyword(Context context, String keyword) {
        List<String> history = getHistory(context);
        // remove drops only the first equal entry, which is enough because each add removes the
        // keyword before inserting it. For example, [b, a] plus a gives [a, b].
        history.remove(keyword);
        history.add(0, keyword);
        prefs(context).edit().putString("history", new JSONArray(history).toString()).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove("history").apply();
    }
}
