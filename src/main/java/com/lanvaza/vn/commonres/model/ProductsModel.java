package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One loan product offered to the customer (product/V4/findXjdProductList): term (intervalStart in units
 * of intervalType), amount limits, coupons and its due plans.
 */
@Keep
public class ProductsModel {
    private String pid;
    private String intervalStart;
    private int intervalType;
    private String minAmount;
    private String computeLimitMax;
    private String limitInterval;
    private String pureCouponAmount;
    private boolean hasRateCoupon;
    private ActivityItem rateCoupon;
    private List<ProductDue> productDueList;
    /**
     * Whether the customer chose to use the product's coupons (not sent by the server): without the
     * amount coupon the maximum leaves out pureCouponAmount, and without the rate coupon
     * hasRateCoupon is false.
     */
    private transient boolean couponEnabled = true;
    private transient boolean rateCouponEnabled = true;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIntervalStart() {
        return intervalStart;
    }

    public void setIntervalStart(String intervalStart) {
        this.intervalStart = intervalStart;
    }

    public int getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(int intervalType) {
        this.intervalType = intervalType;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getComputeLimitMax() {
        if (couponEnabled || pureCouponAmount == null || pureCouponAmount.isEmpty() || computeLimitMax == null) {
            return computeLimitMax;
        }
        return new BigDecimal(computeLimitMax).subtract(new BigDecimal(pureCouponAmount)).toPlainString();
    }

    public void setComputeLimitMax(String computeLimitMax) {
        this.computeLimitMax = computeLimitMax;
    }

    public String getLimitInterval() {
        return limitInterval;
    }

    public void setLimitInterval(String limitInterval) {
        this.limitInterval = limitInterval;
    }

    public String getPureCouponAmount() {
        return pureCouponAmount;
    }

    public void setPureCouponAmount(String pureCouponAmount) {
        this.pureCouponAmount = pureCouponAmount;
    }

    public boolean getHasRateCoupon() {
        return hasRateCoupon && rateCouponEnabled;
    }

    public void setHasRateCoupon(boolean hasRateCoupon) {
        this.hasRateCoupon = hasRateCoupon;
    }

    public ActivityItem getRateCoupon() {
        return rateCoupon;
    }

    public void setRateCoupon(ActivityItem rateCoupon) {
        this.rateCoupon = rateCoupon;
    }

    public List<ProductDue> getProductDueList() {
        return productDueList;
    }

    public void setProductDueList(List<ProductDue> productDueList) {
        this.productDueList = productDueList;
    }

    public void enableCoupon(boolean enabled) {
        couponEnabled = enabled;
    }

    public void enableRateCoupon(boolean enabled) {
        rateCouponEnabled = enabled;
    }

    /** One due plan of a product: its id (did), pay type, fees and the number of periods. */
    @Keep
    public static class ProductDue implements Serializable {
        private static final long serialVersionUID = 1L;
        private String did;
        private String paidType;
        private String necessaryperiod;
        private List<Object> productDueFeeList;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getPaidType() {
            return paidType;
        }

        public void setPaidType(String paidType) {
            this.paidType = paidType;
        }

        public String getNecessaryperiod() {
            return necessaryperiod;
        }

        public void setNecessaryperiod(String necessaryperiod) {
            this.necessaryperiod = necessaryperiod;
        }

        public List<Object> getProductDueFeeList() {
            return productDueFeeList;
        }

        public void setProductDueFeeList(List<Object> productDueFeeList) {
            this.productDueFeeList = productDueFeeList;
        }
    }
}
