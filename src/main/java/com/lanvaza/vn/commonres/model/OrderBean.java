/*
 * Mutable loan order with a getter and setter for each server field, plus status checks built on
 * one private helper. Each narrow check passes one or two OrderStatus constants to is(), which
 * matches their statusValue() text against the status field. The wider checks (isUnderReview,
 * isPendingRepayment, isOutstanding) only OR narrower ones, so editing a narrow check changes
 * every check built on it. Amounts are strings except serviceFees, and no method computes one
 * amount from others.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import com.lorririx.framworklib.enumerate.OrderStatus;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One loan order as the server sends it (home page, bill tab, order list, order detail).
 * status holds an OrderStatus value; the isX() checks below read it. Passed between screens as the
 * "selectOrder" / "orderBean" Serializable extra.
 */
@Keep
public class OrderBean implements Serializable {
    /**
     * Held at 1L so copies passed as a Serializable extra keep reading back after compatible field
     * changes; altering it makes older copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String bizId;
    private String lid;
    /**
     * Primitive int, so a missing orderType reads as 0, never null.
     */
    private int orderType;
    /**
     * Compared by is() with case-sensitive String.equals, so it must hold the exact statusValue()
     * text; a value in another case or with spaces matches no constant, and that check returns
     * false.
     */
    private String status;
    private String orderTips;
    private String applyAmount;
    private String applyPeriod;
    private String period;
    /**
     * Primitive longs: an absent time reads as 0, so test for 0 rather than null before
     * formatting.
     */
    private long applyTime;
    private long periodTime;
    /**
     * Text set independently of periodTime; setting one leaves the other unchanged.
     */
    private String formatPeriodTime;
    private String latestRepayDate;
    private String overdueDays;
    private String amountDue;
    /**
     * Amounts arrive as strings; callers parse them themselves, and nothing here checks that they
     * are numeric.
     */
    private String capital;
    private String lendAmount;
    private String interest;
    private String penalty;
    /**
     * This is the only BigDecimal amount and the only field with a non-null default. A new order
     * holds zero, so adding it needs no null check unless setServiceFees(null) was called.
     */
    private BigDecimal serviceFees = BigDecimal.ZERO;
    private String couponAmount;
    private String worth;
    private List<RepaymentBean> repaymentList;
    /**
     * Coupons already bound to this order, one CouponMapping per selection of periods; null until
     * set.
     */
    private List<CouponMapping> bindCouponList;
    private RepayBean repayBean;
    /**
     * Primitive boolean, so an absent flag reads as false.
     */
    private boolean superProductFlag;
    private String appName;
    private String appIcon;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderTips() {
        return orderTips;
    }

    public void setOrderTips(String orderTips) {
        this.orderTips = orderTips;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getApplyPeriod() {
        return applyPeriod;
    }

    public void setApplyPeriod(String applyPeriod) {
        this.applyPeriod = applyPeriod;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
    }

    public String getFormatPeriodTime() {
        return formatPeriodTime;
    }

    public void setFormatPeriodTime(String formatPeriodTime) {
        this.formatPeriodTime = formatPeriodTime;
    }

    public String getLatestRepayDate() {
        return latestRepayDate;
    }

    public void setLatestRepayDate(String latestRepayDate) {
        this.latestRepayDate = latestRepayDate;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(String amountDue) {
        this.amountDue = amountDue;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(String lendAmount) {
        this.lendAmount = lendAmount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public BigDecimal getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(BigDecimal serviceFees) {
        this.serviceFees = serviceFees;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public List<RepaymentBean> getRepaymentList() {
        return repaymentList;
    }

    public void setRepaymentList(List<RepaymentBean> repaymentList) {
        this.repaymentList = repaymentList;
    }

    public List<CouponMapping> getBindCouponList() {
        return bindCouponList;
    }

    public void setBindCouponList(List<CouponMapping> bindCouponList) {
        this.bindCouponList = bindCouponList;
    }

    public RepayBean getRepayBean() {
        return repayBean;
    }

    public void setRepayBean(RepayBean repayBean) {
        this.repayBean = repayBean;
    }

    public boolean isSuperProductFlag() {
        return superProductFlag;
    }

    public void setSuperProductFlag(boolean superProductFlag) {
        this.superProductFlag = superProductFlag;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /** Under review: submitted or being reviewed (INIT, TRANSACTION). */
    public boolean isStatUnderReview() {
        return is(OrderStatus.INIT, OrderStatus.TRANSACTION);
    }

    /** Approved and being paid out (PASSED, EXECUTING). */
    public boolean isStateLoanIn() {
        return is(OrderStatus.PASSED, OrderStatus.EXECUTING);
    }

    /** From submission until the money is paid out: review or pay-out in progress. */
    public boolean isUnderReview() {
        // Spans four constants. Example: a status equal to OrderStatus.EXECUTING's value makes
        // isStatUnderReview false and isStateLoanIn true, so this returns true; with REFUSED both
        // parts are false.
        return isStatUnderReview() || isStateLoanIn();
    }

    /**
     * Only REFUSED counts; CANCEL is checked separately by isReviewCanceled.
     */
    public boolean isStateRefused() {
        return is(OrderStatus.REFUSED);
    }

    /** Same state as isStateRefused, under the name the home screens use. */
    public boolean isReviewRefused() {
        return isStateRefused();
    }

    public boolean isReviewCanceled() {
        return is(OrderStatus.CANCEL);
    }

    /** Paid out and not yet due or repaid (LENDING, NOTREPAID). */
    public boolean isStateRepayment() {
        return is(OrderStatus.LENDING, OrderStatus.NOTREPAID);
    }

    /** Past the due date with money still owed (OVERDUE, PARTIAL). */
    public boolean isStateOverdue() {
        return is(OrderStatus.OVERDUE, OrderStatus.PARTIAL);
    }

    /** Money is owed: in repayment or overdue. */
    public boolean isPendingRepayment() {
        // Example: a status equal to OrderStatus.PARTIAL's value fails isStateRepayment (LENDING,
        // NOTREPAID) but passes isStateOverdue, so this returns true, and isOutstanding with it.
        return isStateRepayment() || isStateOverdue();
    }

    /** The order list puts pending-repayment orders under "Outstanding", the rest under "Completed". */
    public boolean isOutstanding() {
        return isPendingRepayment();
    }

    /**
     * Returns at the first constant whose statusValue() equals status, and false when none match
     * or no constants are passed. The call runs as state.statusValue().equals(status), so a null
     * status compares unequal rather than throwing.
     */
    private boolean is(OrderStatus... states) {
        for (OrderStatus state : states) {
            if (state.statusValue().equals(status)) {
                return true;
            }
        }
        return false;
    }
}
