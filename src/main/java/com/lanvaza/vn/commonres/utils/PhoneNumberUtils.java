package com.lanvaza.vn.commonres.utils;

/**
 * Nigerian mobile numbers. The local form is the 10-digit national number: "+234 803 123 4567",
 * "2348031234567" and "08031234567" all normalise to "8031234567".
 */
public abstract class PhoneNumberUtils {

    /**
     * Drops spaces, dashes and a leading '+', then a leading "234" country code (13 digits) or a
     * leading trunk '0' (11 digits). Other input comes back with only those characters removed;
     * null gives "".
     */
    public static String normalize(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim().replace(" ", "").replace("-", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        if (digits.length() == 13 && digits.startsWith("234")) {
            digits = digits.substring(3);
        } else if (digits.length() == 11 && digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits;
    }

    /**
     * The number as the server stores it: the normalised local form.
     */
    public static String formatPhone(String phone) {
        return normalize(phone);
    }

    /**
     * Valid when the normalised number has exactly 10 digits and does not start with 0.
     */
    public static boolean isValid(String phone) {
        String local = normalize(phone);
        return local.length() == 10 && StringUtils.isDigits(local) && !local.startsWith("0");
    }
}
