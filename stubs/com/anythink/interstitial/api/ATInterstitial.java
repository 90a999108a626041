// Stand-in for the TopOn ad SDK's interstitial (not served by any registry). A load succeeds for
// any non-empty placement id; a show displays nothing and reports the ad shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private static final String TAG = "ATInterstitial";
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            listener.onInterstitialAdLoadFail(AdError.noPlacement());
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public void show(Activity activity) {
        Log.i(TAG, "show " + placementId + " ready=" + ready);
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
