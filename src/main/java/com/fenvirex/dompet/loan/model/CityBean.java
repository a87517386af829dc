package com.fenvirex.dompet.loan.model;

import androidx.annotation.Keep;
import com.lorririx.commonui.widget.selectlist.ISelectModel;

/**
 * A region of the address picker (cityList, children of a parent code); letter is the index letter the
 * picker sets.
 */
@Keep
public class CityBean implements ISelectModel {
    private String code;
    private String name;
    private String letter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
