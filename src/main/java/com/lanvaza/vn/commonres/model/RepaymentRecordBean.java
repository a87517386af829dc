package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * One payment made on an order; createTime in milliseconds.
 */
@Keep
public class RepaymentRecordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String factAmount;
    private Long createTime;

    public String getFactAmount() {
        return factAmount;
    }

    public void setFactAmount(String factAmount) {
        this.factAmount = factAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
