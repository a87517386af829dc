package com.lanvaza.vn.commonres.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import app.sign.SignUtil;

/**
 * 字符串工具：判空、比较、手机号和卡号格式、版本号、拨号和剪切板。
 */
public abstract class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Blank means null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /**
     * Null-safe equality; two nulls are equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqualTo(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /**
     * Compares a computed md5 sign with the one the server sent. Hex case is ignored; a null on
     * either side never matches.
     */
    public static boolean equalsSign(String computed, String received) {
        return computed != null && received != null && computed.equalsIgnoreCase(received);
    }

    /**
     * True only for a non-empty string of the digits 0-9.
     */
    public static boolean isDigits(CharSequence text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidEmail(CharSequence email) {
        return isNotBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    /**
     * A phone is valid when it normalises to a 10-digit local number (see PhoneNumberUtils).
     */
    public static boolean isValidPhone(String phone) {
        return PhoneNumberUtils.isValid(phone);
    }

    /**
     * The phone number as it is sent to the server: the 10-digit local number.
     */
    public static String formatPhone(String phone) {
        return PhoneNumberUtils.formatPhone(phone);
    }

    public static String normalizePhone(String phone) {
        return PhoneNumberUtils.normalize(phone);
    }

    /**
     * Encodes a value for a request parameter (UTF-8 URL encoding, trimmed first). A phone number
     * of digits comes back unchanged; null gives "".
     */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value.trim();
        }
    }

    /**
     * A web page URL with its parameters as a query string and a "sign" parameter: the parameters
     * without null keys or values, sorted by key, signed with SignUtil.addSign(params, key) (the
     * same rule as request bodies). With {@code encode} the values are URL-encoded.
     */
    public static String buildSignedUrl(String url, Map<?, ?> params, boolean encode, String key) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    sorted.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
        String sign = SignUtil.addSign(sorted, key == null ? "" : key);
        StringBuilder builder = new StringBuilder(url == null ? "" : url);
        char separator = builder.indexOf("?") >= 0 ? '&' : '?';
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            String value = entry.getValue().toString();
            builder.append(separator).append(entry.getKey()).append('=').append(encode ? urlEncode(value) : value);
            separator = '&';
        }
        return builder.append(separator).append("sign=").append(sign).toString();
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Keeps the first {@code head} and last {@code tail} characters and masks the rest with '*':
     * maskMiddle(3, 3, "8031234567") gives "803****567". Text too short to mask is returned as is.
     */
    public static String maskMiddle(int head, int tail, String text) {
        if (text == null) {
            return "";
        }
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * Groups a card or account number in fours: "0123456789" gives "0123 4567 89".
     */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Shows only the last four characters of a card number: "0123456789" gives "**** 6789".
     */
    public static String maskCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        if (digits.length() <= 4) {
            return digits;
        }
        return "**** " + digits.substring(digits.length() - 4);
    }

    /**
     * The unit of a product's term: intervalType 2 is months, 3 is weeks, anything else
     * (1, unknown or -1) is days.
     */
    public static String getIntervalUnit(int intervalType) {
        switch (intervalType) {
            case 2:
                return "Months";
            case 3:
                return "Weeks";
            default:
                return "Days";
        }
    }

    public static String formatIntervalType(Integer intervalType) {
        return getIntervalUnit(intervalType == null ? -1 : intervalType);
    }

    public static String formatIntervalType(String intervalType) {
        try {
            return getIntervalUnit(Integer.parseInt(intervalType.trim()));
        } catch (Exception e) {
            return getIntervalUnit(-1);
        }
    }

    /**
     * A title on one line: line breaks and runs of spaces become single spaces.
     */
    public static String formatTitle(String title) {
        if (title == null) {
            return "";
        }
        return title.trim().replaceAll("\\s+", " ");
    }

    /**
     * The version name of the installed app, or "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("StringUtils getVersionName: " + e.getMessage());
            return "";
        }
    }

    /**
     * The version shown to the user, the same as getVersionName.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Opens the dialer with the number filled in (no call is placed without the user).
     */
    public static void dial(Context context, String phone) {
        if (context == null || isBlank(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("StringUtils dial: " + e.getMessage());
        }
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    /**
     * Puts plain text on the clipboard; null context or text does nothing.
     */
    public static void copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
