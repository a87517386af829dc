package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * Amounts shown on the automatic repayment screen, summed from the order or its open periods.
 */
@Keep
public class RepayWrap {
    private RepayParam repayParam;
    private String outstandingAmount = "0";
    private String shouldCapital = "0";
    private String interest = "0";
    private String serviceFees = "0";
    private String penalty = "0";

    public RepayWrap(RepayParam repayParam) {
        this.repayParam = repayParam;
    }

    public RepayParam getRepayParam() {
        return repayParam;
    }

    public void setRepayParam(RepayParam repayParam) {
        this.repayParam = repayParam;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public String getShouldCapital() {
        return shouldCapital;
    }

    public void setShouldCapital(String shouldCapital) {
        this.shouldCapital = shouldCapital;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(String serviceFees) {
        this.serviceFees = serviceFees;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }
}
