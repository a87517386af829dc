/*
 * Formats dates as strings, always in the fixed GMT+1:00 zone whatever the device zone is. The
 * methods differ only in pattern and locale: the default locale, Locale.CHINA, or the region
 * formatter's locale.
 */
package com.lanvaza.vn.commonres.utils;

import app.locale.FormatterFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期转化
 * <p>
 */

public abstract class DateUtils {

    public static String getTodayDate() {
        final Date date = new Date();
        return formatDateWithPattern(date, "yyyy/MM/dd");
    }

    /**
     * Because the zone is fixed, an instant at 23:30 UTC is 00:30 at GMT+1 and formats as the next
     * calendar day.
     */
    public static String formatDateMillis(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+1:00"));
        return format.format(date);
    }

    public static String formatDateWithPattern(Date d, String pattern) {
        // Locale.CHINA affects only locale-sensitive pattern letters. The numeric yyyy/MM/dd
        // pattern passed by getTodayDate has none.
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1:00"));
        return formatter.format(d);
    }

    public static String formatDefaultDate(Date d) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1:00"));
        return formatter.format(d);
    }

    public static String formatDate(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern, FormatterFactory.forCurrentRegion().getLocale());
        format.setTimeZone(TimeZone.getTimeZone("GMT+1:00"));
        return format.format(date);
    }

}
