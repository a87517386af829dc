package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * Why the customer may not apply now, and until when (blackExpiredTime, as the server formats it).
 */
@Keep
public class HomeBlackInfo {
    private String blackExpiredTime;

    public String getBlackExpiredTime() {
        return blackExpiredTime;
    }

    public void setBlackExpiredTime(String blackExpiredTime) {
        this.blackExpiredTime = blackExpiredTime;
    }
}
