package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * Trial of a loan: fees, interest and amount paid out, with the repayment plan.
 */
@Keep
public class ProductTrial {
    private String serviceFee;
    private String payAmount;
    private String totalInsterst;
    private List<RepaymentBean> repaymentList;

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTotalInsterst() {
        return totalInsterst;
    }

    public void setTotalInsterst(String totalInsterst) {
        this.totalInsterst = totalInsterst;
    }

    public List<RepaymentBean> getRepaymentList() {
        return repaymentList;
    }

    public void setRepaymentList(List<RepaymentBean> repaymentList) {
        this.repaymentList = repaymentList;
    }
}
