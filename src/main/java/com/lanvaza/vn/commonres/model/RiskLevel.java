package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * Risk grade the server gives the customer; it picks the products offered.
 */
@Keep
public class RiskLevel {
    private String productLevel;

    public String getProductLevel() {
        return productLevel;
    }

    public void setProductLevel(String productLevel) {
        this.productLevel = productLevel;
    }
}
