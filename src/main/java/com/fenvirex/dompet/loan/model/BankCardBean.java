/*
 * Carries one bank account between app and server as nullable string fields with plain getters and
 * setters, and no checks or derived values; every field stays null until set. @Keep stops code
 * shrinking from removing or renaming the class and its members, so readers that work by
 * reflection still find them by name.
 */
package com.fenvirex.dompet.loan.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * A bank account of the customer: sent to bankCard/bindCard and bankCard/deductBankCard, listed by
 * bankCard/queryCard and bankCard/getDeductCard. cardType "0" is a bank account; id is the bound card's
 * id (tiedCardId); superProduct "true" for a loan-market product, else "".
 */
@Keep
public class BankCardBean implements Serializable {
    /**
     * The fixed serialVersionUID lets serialized copies still be read after compatible field
     * changes; Serializable lets the bean be put in a Bundle or Intent.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String bankId;
    private String bankName;
    /**
     * Held as text, so any leading zeros of the number survive.
     */
    private String cardNo;
    private String cardName;
    /**
     * Compare as the string "0", not as a number.
     */
    private String cardType;
    private String status;
    private String identityCardNo;
    private String mid;
    /**
     * firstName, lastName and fullName are set separately; nothing here builds fullName from the
     * other two.
     */
    private String firstName;
    private String lastName;
    private String fullName;
    private String phone;
    /**
     * Compare with "true".equals(superProduct), since the value may be null or empty.
     */
    private String superProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSuperProduct() {
        return superProduct;
    }

    public void setSuperProduct(String superProduct) {
        this.superProduct = superProduct;
    }
}
