// Stand-in for the TopOn ad SDK: an extra network request handed to a splash ad.
package com.anythink.core.api;

public class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
