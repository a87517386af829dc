package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * A coupon already bound to an order for a given selection of periods ("indexes", as the
 * repayment adapter joins them).
 */
@Keep
public class CouponMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    private String indexes;
    private String couponAmount;

    public String getIndexes() {
        return indexes;
    }

    public void setIndexes(String indexes) {
        this.indexes = indexes;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}
