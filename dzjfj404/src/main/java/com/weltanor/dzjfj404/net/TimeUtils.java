/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone,
 * building a new formatter on each call.
 */
package com.weltanor.dzjfj404.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String parse(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
