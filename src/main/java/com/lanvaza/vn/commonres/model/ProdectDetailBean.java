package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * What the loan confirm screens collected: the chosen product and due plan, amount, risk level and the
 * latest trial.
 */
@Keep
public class ProdectDetailBean {
    private ProductsModel productsModel;
    private String did;
    private String paidType;
    private List<Object> productDueFeeList;
    private String loanAmount;
    private RiskLevel riskLevel;
    private ProductTrial trial;

    public ProductsModel getProductsModel() {
        return productsModel;
    }

    public void setProductsModel(ProductsModel productsModel) {
        this.productsModel = productsModel;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public List<Object> getProductDueFeeList() {
        return productDueFeeList;
    }

    public void setProductDueFeeList(List<Object> productDueFeeList) {
        this.productDueFeeList = productDueFeeList;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public RiskLevel getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(RiskLevel riskLevel) {
        this.riskLevel = riskLevel;
    }

    public ProductTrial getTrial() {
        return trial;
    }

    public void setTrial(ProductTrial trial) {
        this.trial = trial;
    }
}
