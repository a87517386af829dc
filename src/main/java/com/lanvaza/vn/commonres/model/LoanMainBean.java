/*
 * Holder of the loan state for one response; each field changes only through its own setter, and
 * nothing here derives one field from another. The main order, the repayment list, the single
 * credit order and the product-due entries are therefore independent, and any of them is null
 * until set.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * State of the customer's loans for the home and bill tabs (product/V3/origin), also the loan-market
 * order detail (creditOrderList is then that order). accountStatus "1": account closed; step: how many
 * profile steps are done; addLoan 1: a second loan is allowed.
 */
@Keep
public class LoanMainBean {
    private String accountStatus;
    /**
     * Kept as a string; callers that count steps parse it themselves.
     */
    private String step;
    /**
     * Boxed and null when absent, so compare it null-safely against 1 instead of unboxing, which
     * would throw NullPointerException.
     */
    private Integer addLoan;
    private OrderBean mainOrderInfo;
    private List<OrderBean> repayOrderList;
    /**
     * Holds one OrderBean, not a list, despite its name; getCreditOrderList returns that single
     * order.
     */
    private OrderBean creditOrderList;
    private HomeBlackInfo blackInfo;
    /**
     * Single and list forms of ProductsModel.ProductDue sit side by side, here and in
     * productDidInfo with productDidInfos; no method chooses between them or keeps them
     * consistent.
     */
    private ProductsModel.ProductDue productDue;
    private List<ProductsModel.ProductDue> productDueList;
    private ProductsModel.ProductDue productDidInfo;
    private List<ProductsModel.ProductDue> productDidInfos;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public Integer getAddLoan() {
        return addLoan;
    }

    public void setAddLoan(Integer addLoan) {
        this.addLoan = addLoan;
    }

    public OrderBean getMainOrderInfo() {
        return mainOrderInfo;
    }

    public void setMainOrderInfo(OrderBean mainOrderInfo) {
        this.mainOrderInfo = mainOrderInfo;
    }

    /**
     * Returns the stored list itself, so changes made to it show in this object.
     */
    public List<OrderBean> getRepayOrderList() {
        return repayOrderList;
    }

    public void setRepayOrderList(List<OrderBean> repayOrderList) {
        this.repayOrderList = repayOrderList;
    }

    public OrderBean getCreditOrderList() {
        return creditOrderList;
    }

    public void setCreditOrderList(OrderBean creditOrderList) {
        this.creditOrderList = creditOrderList;
    }

    public HomeBlackInfo getBlackInfo() {
        return blackInfo;
    }

    public void setBlackInfo(HomeBlackInfo blackInfo) {
        this.blackInfo = blackInfo;
    }

    public ProductsModel.ProductDue getProductDue() {
        return productDue;
    }

    public void setProductDue(ProductsModel.ProductDue productDue) {
        this.productDue = productDue;
    }

    public List<ProductsModel.ProductDue> getProductDueList() {
        return productDueList;
    }

    public void setProductDueList(List<ProductsModel.ProductDue> productDueList) {
        this.productDueList = productDueList;
    }

    public ProductsModel.ProductDue getProductDidInfo() {
        return productDidInfo;
    }

    public void setProductDidInfo(ProductsModel.ProductDue productDidInfo) {
        this.productDidInfo = productDidInfo;
    }

    public List<ProductsModel.ProductDue> getProductDidInfos() {
        return productDidInfos;
    }

    public void setProductDidInfos(List<ProductsModel.ProductDue> productDidInfos) {
        this.productDidInfos = productDidInfos;
    }
}
