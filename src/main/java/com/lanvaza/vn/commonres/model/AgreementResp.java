package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * One agreement of a loan-market product (clientId names the product's app); title is filled in by the
 * app.
 */
@Keep
public class AgreementResp {
    private String clientId;
    private String key;
    private String title;
    private String domainUrl;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
}
