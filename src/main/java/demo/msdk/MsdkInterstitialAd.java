/*
 * Keeps one interstitial ad loaded and shows it on request. init reads the ad unit id for the
 * current channel and starts a 3-second poll that loads an ad whenever none has loaded and none is
 * in flight. isLoadSuccess and isLoading are volatile because the poll reads them off the UI
 * thread while the load callbacks set them. Closing a shown ad starts a fresh load straight from
 * the listener, since a successful earlier load keeps the poll from doing it.
 */
package demo.msdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import demo.GameParamsConst;
import demo.JSBridge;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

//Interaction adview

public class MsdkInterstitialAd {
    // 插屏广告
    private static MsdkInterstitialAd _Ins;
    /**
     * Static, so it is shared across the class and set by init before any load can use it.
     */
    private static String mAdUnitId;
    private Activity mContext;
    private TTInterstitialAd mInterstitialAd;

    private volatile boolean isLoadSuccess;
    /**
     * True from the start of a load until its load callback, so the poll replaces no ad in flight.
     */
    private volatile boolean isLoading;

    public static MsdkInterstitialAd getIns() {
        if (_Ins == null) {
            _Ins = new MsdkInterstitialAd();
        }
        return _Ins;
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d("MyNative", "onInterstitialShow");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d("MyNative", "onInterstitialAdClick");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d("MyNative", "onInterstitialClosed");
            // Reloads right after close because isLoadSuccess is still true from the last load,
            // which keeps the poll from requesting one.
            loadInteractionAd();//重新加载
        }

        @Override
        public void onAdOpened() {
            Log.d("MyNative", "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d("MyNative", "onAdLeftApplication");
        }
    };

    public void init(Activity activity) {
        mContext = activity;
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());
        mAdUnitId = msdkInfo.interstitialId;
        // Every 3 seconds, while no ad has loaded and none is loading, requests one on the UI
        // thread. Polling pauses once a load succeeds and resumes if a later load fails.
        Observable.interval(3, TimeUnit.SECONDS).doOnNext(aLong -> {
            if (!isLoadSuccess && !isLoading) {
                Log.e("MyNative", "msdk InterstitialAd");
                if (JSBridge.mMainActivity != null) {
                    // The interval ticks on a background scheduler, so the load, which creates SDK
                    // objects with the activity, is posted to the UI thread.
                    JSBridge.mMainActivity.runOnUiThread(() -> loadInteractionAd());
                }
            }
        }).subscribe();
    }

    public void show() {
        mContext.runOnUiThread(() -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.showAd(mContext);
            }
        });
    }

    public void loadInteractionAd() {
        // Set before the request so a poll tick during the load sees it and skips; each call
        // replaces mInterstitialAd, dropping any earlier ad that was not shown.
        isLoading = true;
        mInterstitialAd = new TTInterstitialAd(mContext, mAdUnitId);
        mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setImageAdSize(600, 600)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                isLoading = false;
                Log.e("MyNative", "load interaction ad success ! ");
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Clearing both flags lets the next 3-second tick retry the load.
                isLoadSuccess = false;
                isLoading = false;
                Log.e("MyNative", "load interaction ad error : " + adError.code + ", " + adError.message);
            }

        });
    }

}
