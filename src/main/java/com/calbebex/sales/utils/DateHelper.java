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

    /** Pattern of the dates the server sends and the filters store, e.g. "2020-03-05". */
    public static final String apiDateFormat = "yyyy-MM-dd";

    /** Pattern of the dates the screens show and the date fields hold, e.g. "05-03-2020". */
    public static final String displayDateFormat = "dd-MM-yyyy";

    /** A date from one pattern into another; a value that does not parse gives "". */
    public static String convertDate(String value, String fromFormat, String toFormat) {
        try {
            Date date = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(date);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** A server date ("2020-03-05") as shown ("05-03-2020"); "" when empty or unreadable. */
    public static String apiDateToDisplayDate(String apiDate) {
        return convertDate(apiDate, apiDateFormat, displayDateFormat);
    }

    /** A server date as shown; same as apiDateToDisplayDate. */
    public static String formatDate(String apiDate) {
        return apiDateToDisplayDate(apiDate);
    }

    /** A picked day, 1-based month and year in the shown form without padding, e.g. "5-3-2020". */
    public static String formatDate(int day, int month, int year) {
        return day + "-" + month + "-" + year;
    }

    /** A server date-time ("2020-03-05 14:07:00") as a shown date ("05-03-2020"); "" when unreadable. */
    public static String apiDateTimeToDisplayDate(String apiDateTime) {
        return convertDate(apiDateTime, apiDateTimeFormat, displayDateFormat);
    }

    /** Today in the shown form, e.g. "05-03-2020". */
    public static String currentDate() {
        return new SimpleDateFormat(displayDateFormat, Locale.ENGLISH).format(new Date());
    }

    /** A shown date as a server date-time at midnight, e.g. "2020-03-05 00:00:00"; "" when unreadable. */
    public static String displayDateToApiDateTime(String displayDate) {
        return convertDate(displayDate, displayDateFormat, apiDateTimeFormat);
    }

    /** A shown date as a Date; today when it does not parse. */
    public static Date parseDisplayDate(String displayDate) {
        try {
            return new SimpleDateFormat(displayDateFormat, Locale.ENGLISH).parse(displayDate);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** The time passed since startMillis as hours, minutes and seconds, e.g. "01:05:09". */
    public static String timeSince(long startMillis) {
        long seconds = Math.max(0, (System.currentTimeMillis() - startMillis) / 1000);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
