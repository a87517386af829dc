package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * One A/B test switch: label 1 is on.
 */
@Keep
public class ShuntItem {
    private String key;
    private int label;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
