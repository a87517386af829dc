package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * The login / register answer, kept in the session: mid (member id), userNo (session key sent with
 * requests), staticKey (signing key), phone as typed, and whether this login created the account.
 */
@Keep
public class LoginBean {
    private String mid;
    private String userNo;
    private String staticKey;
    private String phone;
    private boolean isRegister;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getStaticKey() {
        return staticKey;
    }

    public void setStaticKey(String staticKey) {
        this.staticKey = staticKey;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }
}
