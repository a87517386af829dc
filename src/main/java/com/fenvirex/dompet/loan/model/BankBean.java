/*
 * Holds one bank in the picker list; getName and getLetter are the two values ISelectModel asks
 * for, and the rest is plain data with no checks.
 */
package com.fenvirex.dompet.loan.model;

import androidx.annotation.Keep;
import com.lorririx.commonui.widget.selectlist.ISelectModel;

/**
 * A bank the customer can pick (bankCard/bankList); letter is the index letter the picker sets.
 */
@Keep
public class BankBean implements ISelectModel {
    /**
     * bankId, bankCode and name go back to the caller as the extras bankId, bankCode and bankName
     * when SelectAddressAndBankActivity reports this bank as picked.
     */
    private String bankId;
    private String bankCode;
    private String name;
    private String letter;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
