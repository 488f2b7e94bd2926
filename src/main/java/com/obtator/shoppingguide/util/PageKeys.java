package com.obtator.shoppingguide.util;

/**
 * Page names for the statistics services.
 */
public class PageKeys {

    /** A page name is its area key and its item, e.g. ("f_nine", "9.9包邮") gives "f_nine_9.9包邮". */
    public static String getPageName(String pageKey, String item) {
        return pageKey + "_" + item;
    }
}
