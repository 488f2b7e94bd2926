package com.obtator.shoppingguide.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the query parameters of an API request: the route "r", its own ones and the common ones. */
public final class ApiParams {

    private ApiParams() {
    }

    /** The text of one parameter value, trimmed; null gives "". */
    public static String toParam(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Every entry of the map as text (null values as ""), plus platform=android and
     * version=the app's versionName ("" if it can't be read). A null context gives no version.
     */
    public static Map<String, String> buildParams(Map<String, Object> map, Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        params.put("platform", "android");
        if (context != null) {
            params.put("version", versionName(context));
        }
        return params;
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info == null || info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
