package com.calbebex.sales.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date patterns and conversions shared by the app.
 */
public class DateHelper {

    /**
     * Pattern of the date-times the server sends and the local tables store, e.g.
     * "2020-03-05 14:07:00". Used with SimpleDateFormat.
     */
    public static final String apiDateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    /** Now, in the server's date-time pattern. */
    public static String currentApiDateTime() {
        return new SimpleDateFormat(apiDateTimeFormat, Locale.ENGLISH).format(new Date());
    }

    /** Now, for log lines, e.g. "05-03-2020 14:07:00". */
    public static String currentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * How long ago a server date-time was, e.g. "5 minutes ago" for "2020-03-05 14:02:00" at
     * 14:07. A value that does not parse is returned as it is.
     */
    public static String getRelativeTime(String apiDateTime) {
        try {
            long time = new SimpleDateFormat(apiDateTimeFormat, Locale.ENGLISH).parse(apiDateTime).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return apiDateTime;
        }
    }

    /** Pattern of the dates the screens show and the date pickers write, e.g. "05-03-2020". */
    public static final String displayDateFormat = "dd-MM-yyyy";

    /**
     * A server date-time as the screens show it, e.g. "05-03-2020 02:07 PM" for
     * "2020-03-05 14:07:00". Null gives ""; a value that does not parse is returned as it is.
     */
    public static String apiDateTimeToDisplayDate(String apiDateTime) {
        if (apiDateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(apiDateTimeFormat, Locale.ENGLISH).parse(apiDateTime);
            return new SimpleDateFormat(displayDateFormat + " hh:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return apiDateTime;
        }
    }
}
