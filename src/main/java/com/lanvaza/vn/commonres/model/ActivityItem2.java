/*
 * A bean for one home-page activity, with a getter and setter per field and equality based on
 * values. equals compares all ten fields, so two items are equal only when every value matches.
 * hashCode uses only id, activityCode, imgUrl and linkAddr, which are a subset of those fields. So
 * equal items always share a hash, while items that differ only in the other fields may land in
 * the same bucket.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.Objects;

/**
 * One marketing activity of the home page (activity/list): banner, bulletin, popup, lottery or
 * loan-market entry, told apart by activityType / activityArea / activityCode. linkType 1 opens linkAddr
 * as a web page with the activity parameters.
 */
@Keep
public class ActivityItem2 {
    private int id;
    private String activityCode;
    private String activityType;
    private String activityArea;
    private String activityContent;
    private String imgUrl;
    private String linkAddr;
    private int linkType;
    private String flag;
    private boolean loanMarket;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(String activityArea) {
        this.activityArea = activityArea;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isLoanMarket() {
        return loanMarket;
    }

    public void setLoanMarket(boolean loanMarket) {
        this.loanMarket = loanMarket;
    }

    /** Two items are equal when they show the same activity the same way (the banner list is not rebuilt then). */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is compared.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and it lets an instance of a subclass compare equal on
        // these fields.
        if (!(o instanceof ActivityItem2)) {
            return false;
        }
        ActivityItem2 other = (ActivityItem2) o;
        // Primitives are compared with == and strings with Objects.equals, so two nulls count as
        // equal. For example, two items with id 5 and a null imgUrl on both are equal when every
        // other field also matches.
        return id == other.id && linkType == other.linkType && loanMarket == other.loanMarket
                && Objects.equals(activityCode, other.activityCode)
                && Objects.equals(activityType, other.activityType)
                && Objects.equals(activityArea, other.activityArea)
                && Objects.equals(activityContent, other.activityContent)
                && Objects.equals(imgUrl, other.imgUrl)
                && Objects.equals(linkAddr, other.linkAddr)
                && Objects.equals(flag, other.flag);
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, which keeps equal items at equal hashes. Any
        // change to the fields equals checks means this list must be checked too, so it stays a
        // subset.
        return Objects.hash(id, activityCode, imgUrl, linkAddr);
    }
}
