/*
 * Shows an interstitial ad built for the current channel. init() stores the activity, looks up the
 * channel's ToponInfo, creates an ATInterstitial from its chaping value and registers a listener
 * whose load callbacks set isLoadOk. preload() then polls every 3 seconds and requests a load
 * while nothing is loaded, and closing an ad loads the next one. show() displays the ad through
 * the stored activity.
 */
package demo;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class InterstitialAd {
    ATInterstitial mInterstitialAd = null;
    /**
     * Static, so every instance shares the activity last passed to init(); both the poller and
     * show() use it.
     */
    private static Activity context;
    /**
     * Volatile because it is read on the interval's computation thread while the listener
     * callbacks write it.
     */
    private volatile boolean isLoadOk = false;
    private Disposable loader;

    public void init(Activity context) {
        InterstitialAd.context = context;
        // The channel must have a topon entry, because a null record throws on topon.chaping.
        ToponInfo topon = GameParamsConst.getToponByChannel(GameParamsConst.getUmChannel());
        mInterstitialAd = new ATInterstitial(context, topon.chaping);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                isLoadOk = true;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(GameParamsConst.TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                isLoadOk = false;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Showing does not clear isLoadOk, so the poller stays idle after a shown ad, and
                // this call is what loads the next one.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(GameParamsConst.TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());

            }
        });

        preload();
        Observable.timer(20, TimeUnit.SECONDS).subscribe(l -> {
        });
    }

    /**
     * Retries loading the interstitial every 3 seconds until one has loaded.
     */
    private void preload() {
        // Interval emits on RxJava's computation scheduler, hence the hop to the UI thread for
        // load(). The subscription is kept until the next init() replaces it: ticks continue
        // after a load, and loading resumes once a failure clears isLoadOk.
        if (loader != null) {
            // Cancels an earlier poller so that a repeated init() leaves only one running.
            loader.dispose();
        }
        loader = Observable.interval(3, TimeUnit.SECONDS).doOnNext(l -> {
            if (!isLoadOk) {
                if (context != null) {
                    context.runOnUiThread(() -> mInterstitialAd.load());
                }
            }
        }).subscribe();
    }

    /**
     * Does not check isLoadOk. Before init() mInterstitialAd is null, so the call is skipped.
     */
    public void show() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(context);
            Log.e(GameParamsConst.TAG, "展示插屏");
        }

    }


}
