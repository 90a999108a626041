// Stand-in for the TopOn ad SDK's network adapter request; it only holds what it is given.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {
    private final String placementId;
    private final String slotId;
    private final boolean option;

    public TTATRequestInfo(String placementId, String slotId, boolean option) {
        this.placementId = placementId;
        this.slotId = slotId;
        this.option = option;
    }

    @Override
    public String toString() {
        return "TTATRequestInfo{" + placementId + ", " + slotId + ", " + option + ", adSourceId=" + adSourceId + "}";
    }
}
