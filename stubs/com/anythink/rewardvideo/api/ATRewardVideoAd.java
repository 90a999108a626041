// Stand-in for the TopOn ad SDK's rewarded video (not served by any registry). A load succeeds
// for any non-empty placement id; a show plays nothing and reports a video watched to the end.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            listener.onRewardedVideoAdFailed(AdError.noPlacement());
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show " + placementId + " ready=" + ready);
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
