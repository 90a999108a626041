// Stand-in for the TopOn ad SDK's splash ad (not served by any registry). A load succeeds for any
// non-empty placement id; a show puts a plain dark view into the container and reports it shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final String TAG = "ATSplashAd";
    private final String placementId;
    private final ATMediationRequestInfo requestInfo;
    private final ATSplashAdListener listener;
    private final int timeout;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int timeout) {
        this.placementId = placementId;
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.timeout = timeout;
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Unlike the SDK, no ad is fetched and the timeout is ignored; any non-empty placement id
     * loads at once.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + placementId + " " + requestInfo + " timeout=" + timeout);
        if (placementId == null || placementId.isEmpty()) {
            listener.onNoAdError(AdError.noPlacement());
            return;
        }
        ready = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container) {
        Log.i(TAG, "show " + placementId + " ready=" + ready);
        if (!ready) {
            return;
        }
        ready = false;
        // Shows a plain dark view, not an ad, and never reports a dismiss.
        View ad = new View(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(new ATAdInfo(placementId));
    }
}
