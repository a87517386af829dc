/*
 * Plain holder of one repayment channel's display name and number, reached only through its
 * getters and setters; both fields stay null until a setter or deserialisation fills them.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * A virtual-account repayment channel; channelNo is a VirtualCodeRepaymentChannels number.
 */
@Keep
public class ChannelModel {
    private String channelName;
    private String channelNo;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }
}
