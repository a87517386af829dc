package com.lanvaza.vn.commonres;

/**
 * App-wide constants: who the app is to the server (client id, channel, version) and where the
 * server is. The base URL is a setting: the system property "tcredit.baseUrl" (read once, when
 * this class loads), else the loan server on this machine; runs and tests may also assign it
 * before the network is built.
 */
public final class AppConstants {
    public static String baseUrl = System.getProperty("tcredit.baseUrl", "http://127.0.0.1:18080/");

    /** There is no native signing library in this build, so SignUtil always signs in Java. */
    public static final boolean jniEnabled = false;

    /** The key whose cipher SignUtil asks the native library for (only when jniEnabled). */
    public static final String cipherKey = "YOUR_AES_KEY_16B";

    public static final String packageName = "com.loan.tcredit";
    public static final String APP_NAME = "TCredit";
    public static final String appName = APP_NAME;

    /** This app's client id on the loan server. */
    public static final String CLIENT_ID = "NG_TCREDIT";
    public static final String clientId = CLIENT_ID;

    /** Loan-market products of this same client are not offered in the market list. */
    public static final String EXCLUDED_CLIENT_ID = CLIENT_ID;

    /** Channel when the install referrer names no utm_source (a Play Store organic install). */
    public static final String DEFAULT_CHANNEL = "google-play";

    public static final String versionName = "1.0.0";
    public static final String version = versionName;
    public static final String appVersion = versionName;

    /** Prefix of page event names, e.g. pagePrefix + "_home_page". */
    public static final String pagePrefix = "tcredit";

    /** Calendar account that holds the repayment reminders. */
    public static final String userEmail = "service@tcredit.ng";
    public static final String contactEmail = "service@tcredit.ng";
    public static final String contactPhone = "+234 700 000 0000";

    private AppConstants() {
    }

    public static String getFaqUrl() {
        return baseUrl + "faq";
    }

    public static String privacyPolicyUrl() {
        return baseUrl + "privacyPolicy";
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl();
    }

    public static String privacyAgreementUrl() {
        return privacyPolicyUrl();
    }

    public static String termsOfUseUrl() {
        return baseUrl + "termsOfUse";
    }

    /** The agreement a user accepts on registering: the terms of use. */
    public static String registerAgreementUrl() {
        return termsOfUseUrl();
    }

    public static String getRegisterAgreementUrl() {
        return registerAgreementUrl();
    }
}
