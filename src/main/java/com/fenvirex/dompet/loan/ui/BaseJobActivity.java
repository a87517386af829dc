package com.fenvirex.dompet.loan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvirex.dompet.loan.viewmodel.BaseLoanViewModelTloan;
import com.lanvaza.vn.commonres.model.CustomerInfo;
import com.lorririx.framworklib.base.BaseActivityFramework;

import java.util.List;

import app.config.LoanResourceIds;
import app.prefs.UserSession;
import model.WorkInfo;

/**
 * Base of step 3, job information. The screen keeps its choices as list positions (employment
 * status, monthly income = flow step, pay method = income index, pay date), all -1 until chosen.
 * nextStep() lets canProceed() check the form and copy it into customerInfo, sends the record
 * (customer/renewMemInfo) and, once the server took it, opens step 4, the bank account.
 */
public abstract class BaseJobActivity extends BaseActivityFramework {

    protected CustomerInfo customerInfo;
    protected BaseLoanViewModelTloan viewModel;

    private int flowStep = -1;
    private int incomeIndex = -1;
    private int payDateIndex = -1;
    private int employmentIndex = -1;
    private String remark = "";
    private long recordId;
    private WorkInfo workInfo = new WorkInfo();

    private String[] workingStatusArray;
    private String[] monthlyIncome;
    private String[] paidTimeData;
    private String[] payDate;

    protected abstract View createContentView();

    protected abstract void initView();

    /** Checks the form; when it passes, the form is copied into customerInfo. */
    protected abstract boolean canProceed();

    protected abstract void onContactsLoaded(List<Object> contacts);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        customerInfo = UserSession.getInstance().getCustomerInfo();
        viewModel = obtainViewModel(BaseLoanViewModelTloan.class);
        viewModel.getErrorEvent().observe(this, event -> {
            if ("true".equals(event)) {
                startActivity(new Intent(this, BindBankAccountActivity.class));
                finish();
            }
        });
        initView();
    }

    /** Checks the form and, when it passes, saves the step and moves on. */
    public void nextStep() {
        if (!canProceed() || customerInfo == null) {
            return;
        }
        customerInfo.setStep("3");
        viewModel.updateSuperCustomerInfo(customerInfo, true);
    }

    public String[] getWorkingStatusArray() {
        if (workingStatusArray == null) {
            workingStatusArray = getResources().getStringArray(LoanResourceIds.loan_employment_status);
        }
        return workingStatusArray;
    }

    public String[] getMonthlyIncome() {
        if (monthlyIncome == null) {
            monthlyIncome = getResources().getStringArray(LoanResourceIds.loan_income);
        }
        return monthlyIncome;
    }

    public String[] getPaidTimeData() {
        if (paidTimeData == null) {
            paidTimeData = getResources().getStringArray(LoanResourceIds.loan_get_paid_time);
        }
        return paidTimeData;
    }

    public String[] getPayDate() {
        if (payDate == null) {
            payDate = getResources().getStringArray(LoanResourceIds.loan_pay_date);
        }
        return payDate;
    }

    /** Position of the monthly income in getMonthlyIncome(). */
    public int getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(int flowStep) {
        this.flowStep = flowStep;
    }

    /** Position of the pay method in getPaidTimeData(). */
    public int getIncomeIndex() {
        return incomeIndex;
    }

    public void setIncomeIndex(int incomeIndex) {
        this.incomeIndex = incomeIndex;
    }

    /** Position of the pay date in getPayDate(); only for pay method 0. */
    public int getPayDateIndex() {
        return payDateIndex;
    }

    public void setPayDateIndex(int payDateIndex) {
        this.payDateIndex = payDateIndex;
    }

    /** Position of the employment status in getWorkingStatusArray(). */
    public int getEmploymentIndex() {
        return employmentIndex;
    }

    public void setEmploymentIndex(int employmentIndex) {
        this.employmentIndex = employmentIndex;
    }

    /** Which address the region picker was opened for ("companyAddress"). */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** When the region picker was opened, for the choice events. */
    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public WorkInfo getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(WorkInfo workInfo) {
        this.workInfo = workInfo == null ? new WorkInfo() : workInfo;
    }
}
