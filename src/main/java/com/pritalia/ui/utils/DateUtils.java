/*
 * Formats an epoch-millisecond time as text with the caller's SimpleDateFormat.
 */
package com.pritalia.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String getReadableTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
