// Stand-in for the TopOn ad SDK's banner view (not served by any registry). A load succeeds for
// any non-empty placement id and puts a plain grey view inside the banner as its ad.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private static final String TAG = "ATBannerView";
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            listener.onBannerFailed(AdError.noPlacement());
            return;
        }
        listener.onBannerLoaded();
        View ad = new View(getContext());
        ad.setBackgroundColor(Color.GRAY);
        removeAllViews();
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onBannerShow(new ATAdInfo(placementId));
    }
}
