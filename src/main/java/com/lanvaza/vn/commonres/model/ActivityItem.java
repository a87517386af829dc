/*
 * A serializable bean for one coupon, read and written through a getter and setter pair per field.
 * It holds no logic of its own, so what the values mean comes only from the server data and the
 * code that reads them.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * A coupon (coupon lists, rate coupon of a product, quota coupon, activity/join answer). Times are in
 * milliseconds; status 1 means usable. couponUsage "percent" marks a worth given in percent.
 */
@Keep
public class ActivityItem implements Serializable {
    /**
     * Fixed at 1, so a changed field list does not by itself make earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so it is 0 until it is set.
     */
    private long id;
    private String couponTypeCode;
    private String couponTypeName;
    private String couponTitle;
    private String couponUsage;
    /**
     * Kept as text. Whether it is a percent or an amount is decided by couponUsage.
     */
    private String worth;
    /**
     * This is 0 until set, which is not the usable value 1.
     */
    private int status;
    /**
     * Display text, separate from the numeric start and end times.
     */
    private String showTime;
    /**
     * These are boxed, unlike id, so a missing time stays null. Unboxing one to a long needs a
     * null check first.
     */
    private Long startTime;
    private Long endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCouponTypeCode() {
        return couponTypeCode;
    }

    public void setCouponTypeCode(String couponTypeCode) {
        this.couponTypeCode = couponTypeCode;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponUsage() {
        return couponUsage;
    }

    public void setCouponUsage(String couponUsage) {
        this.couponUsage = couponUsage;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
