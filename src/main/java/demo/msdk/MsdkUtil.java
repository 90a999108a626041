/*
 * Registers a callback with the mediation SDK that, once its settings config is ready, starts
 * loading the interstitial, banner and rewarded video; each singleton's init must have run first
 * so its context is set.
 */
package demo.msdk;

import android.util.Log;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;

public class MsdkUtil {
    private static TTSettingConfigCallback mSettingConfigCallback = () -> {
        Log.e("MyNative", "load ad 在config 回调中加载广告");
        MsdkInterstitialAd.getIns().loadInteractionAd();
        MsdkBannerAd.getIns().loadBannerAd();
        MsdkRewardVideo.getIns().loadAd();
    };

    public static void init() {
        TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
    }
}
