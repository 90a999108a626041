/*
 * Keeps one interstitial ad preloaded and shows it on request. load stores the activity, creates
 * the SDK object and starts a 5-second poll. The poll calls requestAd whenever isLoadOk is false;
 * the load listener sets the flag on success and clears it on error. show displays the stored ad.
 * Dismissal or a render failure clears the flag again, so the poll fetches a replacement.
 */
package demo.iad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

class InterAds {

    private MMInterstitialAd mAd;
    private static String VER_AD_TAG_ID = "YOUR_MI_INTER_ID";
    private MMAdInterstitial mInterstitialAd = null;
    private Activity activity;

    /**
     * Volatile because SDK callbacks write it while the RxJava interval thread reads it.
     */
    private volatile boolean isLoadOk = false;

    public void load(final Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        mInterstitialAd = new MMAdInterstitial(context, VER_AD_TAG_ID);
        mInterstitialAd.onCreate();
        // The flag changes only in callbacks, so a new request is sent every 5 seconds until one
        // succeeds, even while an earlier request is still pending.
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (!isLoadOk) {
                        requestAd();
                    }
                });

    }

    MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {

        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> ads) {
            // Only the first ad is kept; an empty list would throw IndexOutOfBoundsException here.
            mAd = ads.get(0);
            isLoadOk = true;
        }

        @Override
        public void onInsertAdLoadError(MMAdError mmAdError) {
            Log.e("MyNative", "插屏加载失败" + mmAdError.toString());
            isLoadOk = false;
        }
    };

    public void requestAd() {

        MMAdConfig insertAdConfig = new MMAdConfig();
        insertAdConfig.supportDeeplink = true;

        //预期的插全屏屏广告请求的原始图片宽高
        // 图片的最佳宽高需要接入方按照自身应用的UI样式确定
        //插屏3:4横版广告也适用于该场景
        insertAdConfig.imageHeight = 1920;
        insertAdConfig.imageWidth = 1080;

        //插屏广告视频播放方式为3:2的横版播放时,建议预期宽度为450，高度为300
        insertAdConfig.viewWidth = 450;
        insertAdConfig.viewHeight = 300;

        //插屏页接入activity
        insertAdConfig.setInsertActivity(activity);

        mInterstitialAd.load(insertAdConfig, mInsertAdListener);
    }

    public void show() {

        // Without a loaded ad, show does nothing and the caller gets no signal.
        if (mAd != null) {
            mAd.show(new MMInterstitialAd.AdInsertActionListener() {
                @Override
                public void onAdRenderFail(int errorCode, String message) {
                    Log.e("MyNative", "插屏展示失败:" + errorCode + "  " + message);

                    // A render failure triggers a reload through the poll but leaves mAd in place.
                    isLoadOk = false;
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdDismissed() {

                    // Clearing the flag lets the poller fetch a fresh ad; the shown ad is dropped
                    // so show does nothing until that load lands.
                    isLoadOk = false;
                    mAd = null;
                }

                @Override
                public void onAdClicked() {

                }

            });
        }
    }
}
