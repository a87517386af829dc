package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * Answer of the phone white-list check: whether the phone is white-listed, and the data the phone screen
 * passes on.
 */
@Keep
public class WhiteListBean {
    private boolean whiteList;
    private Object data;

    public boolean isWhiteList() {
        return whiteList;
    }

    public void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
