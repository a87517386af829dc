package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;

/**
 * One emergency contact: the relation label picked from the list, the name and the phone.
 */
@Keep
public class UrgentContactReqsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String relationValue;
    private String contactName;
    private String contactPhone;

    public String getRelationValue() {
        return relationValue;
    }

    public void setRelationValue(String relationValue) {
        this.relationValue = relationValue;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
