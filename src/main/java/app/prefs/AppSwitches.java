/*
 * Reads the customer service hotline and two feature switches from the config held by
 * AppConfigCache.INSTANCE. Each getter returns "" or false when that config or the field is null
 * or empty, so callers never get null.
 */
package app.prefs;

import com.lanvaza.vn.commonres.utils.StringUtils;

public abstract class AppSwitches {


    public static String getCustomerServiceHotline() {
        AppConfigCache cache = AppConfigCache.INSTANCE;

        if (cache.getAppConfig() != null && StringUtils.isNotEmpty(cache.getAppConfig().APP_CUSTOMER_SERVICE_HOTLINE)) {
            return cache.getAppConfig().APP_CUSTOMER_SERVICE_HOTLINE;
        }

        return "";
    }


    public static boolean isLiveDetectionEnabled() {
    AppConfigCache cache = AppConfigCache.INSTANCE;

    if (cache.getAppConfig() != null && StringUtils.isNotEmpty(cache.getAppConfig().APP_USE_LIVE_DETECTION)) {
        // The value is upper-cased first, so "yes" and "Yes" both enable it, while any other
        // non-empty value such as "Y" or "true" gives false.
        return StringUtils.isEqual("YES", cache.getAppConfig().APP_USE_LIVE_DETECTION.toUpperCase());
    }

    return false;
}


    public static boolean isLoanMarketAgreementOn() {
    AppConfigCache cache = AppConfigCache.INSTANCE;

    if (cache.getAppConfig() != null && StringUtils.isNotEmpty(cache.getAppConfig().loan_market_agreement)) {
        // Same case-insensitive test with "ON": "on" enables it, and "1" or "enabled" give false.
        return StringUtils.isEqual("ON", cache.getAppConfig().loan_market_agreement.toUpperCase());
    }

    return false;
}


}
