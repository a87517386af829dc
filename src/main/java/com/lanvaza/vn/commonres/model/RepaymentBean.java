package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * One period of an order's repayment plan. state: 0 unpaid, 2 overdue; 1, 3, 5 and 6 are repaid
 * (closed) states.
 */
@Keep
public class RepaymentBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int state;
    private Long shouldTime;
    private String shouldTotalAmount;
    private String shouldCapital;
    private String shouldInterest;
    private String shouldOtherTotalFee;
    private String shouldFine;
    private String overdueBalance;
    private String factTotalAmount;
    private String couponAmount;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getShouldTime() {
        return shouldTime;
    }

    public void setShouldTime(Long shouldTime) {
        this.shouldTime = shouldTime;
    }

    public String getShouldTotalAmount() {
        return shouldTotalAmount;
    }

    public void setShouldTotalAmount(String shouldTotalAmount) {
        this.shouldTotalAmount = shouldTotalAmount;
    }

    public String getShouldCapital() {
        return shouldCapital;
    }

    public void setShouldCapital(String shouldCapital) {
        this.shouldCapital = shouldCapital;
    }

    public String getShouldInterest() {
        return shouldInterest;
    }

    public void setShouldInterest(String shouldInterest) {
        this.shouldInterest = shouldInterest;
    }

    public String getShouldOtherTotalFee() {
        return shouldOtherTotalFee;
    }

    public void setShouldOtherTotalFee(String shouldOtherTotalFee) {
        this.shouldOtherTotalFee = shouldOtherTotalFee;
    }

    public String getShouldFine() {
        return shouldFine;
    }

    public void setShouldFine(String shouldFine) {
        this.shouldFine = shouldFine;
    }

    public String getOverdueBalance() {
        return overdueBalance;
    }

    public void setOverdueBalance(String overdueBalance) {
        this.overdueBalance = overdueBalance;
    }

    public String getFactTotalAmount() {
        return factTotalAmount;
    }

    public void setFactTotalAmount(String factTotalAmount) {
        this.factTotalAmount = factTotalAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}
