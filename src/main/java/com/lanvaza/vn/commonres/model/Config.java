package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * The app configuration the server sends (a flat object of switches and texts, cached by
 * AppConfigCache). Fields keep the server's key names. Switches hold "YES" / "ON" (see isPass) or,
 * for the repayment methods, "OFF" to hide one.
 */
@Keep
public class Config {

    /** Whether responses may carry an AES-encrypted result; set from APP_SECRET_SWITCH. */
    public static boolean isOpenSecret = false;

    public String APP_CUSTOMER_SERVICE;
    public String APP_CUSTOMER_SERVICE_HOTLINE;
    public String APP_CUSTOMER_SERVICE_WHATSAPP;
    public String APP_CUSTOMER_SERVICE_EMAIL;
    public String APP_USE_LIVE_DETECTION;
    public String APP_SECRET_SWITCH;
    public String JNI_SIGN_OPEN;
    public String APP_INVITATION_CODE_CLOSE;
    public String APP_CONTRACT_TEMPLATE;
    public String SENDING_NOTIFICATIONS_NUMBER;
    public String ONLINE_REPAYMENT;
    public String OFFLINE_TRANSFER;
    public String PAY_WITH_CARD_AUTOMATIC;
    public String OFFLINE_REPAYMENT;
    public String BANNER_AMOUNT;
    public String Vip_Benefits_Key;
    public String loan_market_agreement;

    /** A switch value passes when it is "YES" or "ON", in any case; null and anything else fail. */
    public static boolean isPass(String value) {
        return "YES".equalsIgnoreCase(value) || "ON".equalsIgnoreCase(value);
    }

    /**
     * Responses of the loan-market service (paths under /api/loanmarket/, served from the host
     * root rather than the app's API prefix) are never encrypted, so they are not decrypted.
     */
    public static boolean isNoSecretMode(String url) {
        return url != null && url.contains("/api/loanmarket/");
    }
}
