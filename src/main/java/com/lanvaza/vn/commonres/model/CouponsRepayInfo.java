package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * Coupon discount for a repayment (coupon/repayment-info); couponIds is set by the app to the ids it
 * asked about.
 */
@Keep
public class CouponsRepayInfo {
    private String couponAmount;
    private List<?> couponIds;

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public List<?> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(List<?> couponIds) {
        this.couponIds = couponIds;
    }
}
