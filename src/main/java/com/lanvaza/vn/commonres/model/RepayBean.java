package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;
import java.util.List;

/**
 * Repayment detail of an order: the payments made so far and their summary.
 */
@Keep
public class RepayBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<RepaymentRecordBean> historyRepaymentList;
    private SummaryInfo summaryInfo;

    public List<RepaymentRecordBean> getHistoryRepaymentList() {
        return historyRepaymentList;
    }

    public void setHistoryRepaymentList(List<RepaymentRecordBean> historyRepaymentList) {
        this.historyRepaymentList = historyRepaymentList;
    }

    public SummaryInfo getSummaryInfo() {
        return summaryInfo;
    }

    public void setSummaryInfo(SummaryInfo summaryInfo) {
        this.summaryInfo = summaryInfo;
    }

    /** Totals of the payments made. */
    @Keep
    public static class SummaryInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String paidAmount;

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }
    }
}
