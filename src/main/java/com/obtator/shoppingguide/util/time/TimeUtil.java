package com.obtator.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time conversions for the API's dates ("yyyy-MM-dd HH:mm:ss", local time).
 */
public class TimeUtil {

    /** The date as Unix time in seconds; 0 when it can't be read. */
    public static long toTimestamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
