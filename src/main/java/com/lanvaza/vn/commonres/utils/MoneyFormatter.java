package com.lanvaza.vn.commonres.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.TreeMap;

import app.locale.CurrencyFormatter;
import app.locale.FormatterFactory;
import app.locale.NigeriaFormatter;

/**
 * Amounts and dates as the screens show them, in the current region's format ("₦ 12,500.5" in
 * Nigeria), and the parameter maps requests start from.
 */
public abstract class MoneyFormatter {

    /**
     * A new, empty request parameter map (sorted by key, as the request sign expects).
     */
    public static TreeMap<String, Object> createParams() {
        return new TreeMap<>();
    }

    public static TreeMap<String, Object> newParams() {
        return createParams();
    }

    public static TreeMap<String, Object> commonParams() {
        return createParams();
    }

    /**
     * An amount (String, BigDecimal or any number) with thousands separators, after the currency
     * symbol when {@code withSymbol}. Null or blank gives ""; text that is not a number comes back
     * with only its commas removed.
     */
    public static String format(Object amount, boolean withSymbol) {
        if (amount == null) {
            return "";
        }
        String text = amount instanceof BigDecimal ? ((BigDecimal) amount).toPlainString() : amount.toString();
        if (TextUtils.isEmpty(text.trim())) {
            return "";
        }
        return formatter().formatCurrency(text.trim(), withSymbol);
    }

    /**
     * With the currency symbol.
     */
    public static String format(Object amount) {
        return format(amount, true);
    }

    public static String formatMoney(Object amount, boolean withSymbol) {
        return format(amount, withSymbol);
    }

    public static String formatAmount(Object amount, boolean withSymbol) {
        return format(amount, withSymbol);
    }

    /**
     * A coupon's worth as money, with the currency symbol.
     */
    public static String formatWorth(Object worth) {
        return format(worth, true);
    }

    /**
     * An amount for a sentence, with the currency symbol.
     */
    public static String formatAmountText(Object amount) {
        return format(amount, true);
    }

    /**
     * A date from epoch milliseconds (a number or digits) as dd/MM/yyyy in the app's time zone;
     * null, zero or unreadable values give "".
     */
    public static String formatDate(Object millis) {
        long time = toMillis(millis);
        return time <= 0 ? "" : DateUtils.formatDateMillis(time);
    }

    /**
     * A due date, shown like formatDate.
     */
    public static String formatPeriod(Object millis) {
        return formatDate(millis);
    }

    /**
     * A date and time from epoch milliseconds, dd/MM/yyyy HH:mm:ss.
     */
    public static String formatTime(Object millis) {
        long time = toMillis(millis);
        return time <= 0 ? "" : DateUtils.formatDate(time, "dd/MM/yyyy HH:mm:ss");
    }

    private static long toMillis(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException ignored) {
                // not a timestamp
            }
        }
        return 0;
    }

    private static CurrencyFormatter formatter() {
        CurrencyFormatter formatter = FormatterFactory.forCurrentRegion();
        return formatter != null ? formatter : new NigeriaFormatter();
    }
}
