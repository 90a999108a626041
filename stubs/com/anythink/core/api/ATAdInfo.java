// Stand-in for the TopOn ad SDK: what a shown ad tells about itself.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /** No channel is ever set on the stand-in. */
    public String getChannel() {
        return "";
    }

    public String getAdNetworkType() {
        return "stand-in";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adNetworkType=" + getAdNetworkType() + "}";
    }
}
