/*
 * Holder of one benefit-package purchase; EquityUtils reads orderId, refundStatus and the two
 * times to decide whether the package is still to start or in effect now.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * One bought benefit package (equity/query, packageCode deny_loan_benefit): its order, price and
 * validity (times in milliseconds). refundStatus: null none, 2 refunded, any other value refunding.
 */
@Keep
public class Equity {
    /**
     * Primitive int, so a missing id reads as 0, never null.
     */
    private int packageId;
    private String orderId;
    private String price;
    /**
     * Boxed so absent times stay null. EquityUtils then treats a null effectiveTime as already
     * started, but a null expireTime as not in effect.
     */
    private Long effectiveTime;
    private Long expireTime;
    private Integer refundStatus;

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }
}
