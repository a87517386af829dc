/*
 * Parses number strings that may contain thousands commas and does BigDecimal or double arithmetic
 * on them. Bad input returns an empty string or 0 instead of throwing.
 */
package com.lanvaza.vn.commonres.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public abstract class NumberUtils {
    /**
     * Returns argStr minus str after stripping commas, so subtract2("1,000", "1,500.5") gives
     * 500.5. Empty input becomes "", which BigDecimal rejects, so the result is "".
     */
    public static String subtract2(String str, String argStr) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(removeCommas(str));
            BigDecimal bigResb = new BigDecimal(removeCommas(argStr));
            return bigResb.subtract(bigDecimal1).toString();
        } catch (Exception e) {
            Logger.error("NumberUtils ,subduction() argStr=" + str);
            e.printStackTrace();
            return "";
        }
    }

    public static String add2(String arg1, String arg2) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(removeCommas(arg1));
            BigDecimal bigResb = new BigDecimal(removeCommas(arg2));
            // The sum keeps the larger scale, so add2("1.50", "2") gives 3.50.
            return bigResb.add(bigDecimal1).toString();
        } catch (Exception e) {
            Logger.error("NumberUtils ,add() arg1=" + arg1 + " arg2=" + arg2);
            e.printStackTrace();
        }
        return "";
    }

    public static double getDouble2(String argStr) {
        try {
            double value = Double.valueOf(removeCommas(argStr));
            return value;
        } catch (Exception e) {
            Logger.error("NumberUtils ,getDouble() argStr=" + argStr);
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Does not strip commas, so "1,234" fails to parse and yields 0, whereas getDouble2 gives
     * 1234.0.
     */
    public static double parseDoubleSafe(String argStr) {
        if (!TextUtils.isEmpty(argStr)) {
            try {
                double result = Double.parseDouble(argStr);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String removeCommas(String arg) {
        if (StringUtils.isEmpty(arg)) {
            return "";
        } else {
            return arg.toString().replace(",", "");
        }
    }

}
