/*
 * Converts between plain strings and Android Base64 text with default flags, mapping empty input
 * to empty output. It also tests whether a string survives a decode-then-encode round trip.
 */
package com.lanvaza.vn.commonres.utils;

import android.text.TextUtils;
import android.util.Base64;

public abstract class Base64Utils {

    public static String base64Encode(String ecnodeString) {
        if (!TextUtils.isEmpty(ecnodeString)) {
            return Base64.encodeToString(ecnodeString.getBytes(), Base64.DEFAULT);
        }
        return "";
    }


    public static String base64Decode(String decodeString) {
        if (!TextUtils.isEmpty(decodeString)) {
            return new String(Base64.decode(decodeString, Base64.DEFAULT));
        }
        return "";
    }

    /**
     * Trims because default-flag output ends with a newline. For example, aGk= decodes to hi and
     * re-encodes to aGk= plus a newline, which matches after the trim. Null input throws at trim
     * and is caught, giving false.
     */
    public static Boolean isBase64Valid(String str) {
        try {
            String tempStr = str.trim();
            if (!TextUtils.isEmpty(tempStr)) {
                return base64Encode(base64Decode(tempStr)).trim().equalsIgnoreCase(tempStr);
            }
        } catch (Exception e) {
            Logger.errorWithTag("DesUtil", e.getLocalizedMessage());
        }
        return false;
    }
}
