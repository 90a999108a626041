/*
 * Initializes the mediation SDK once per process with the current channel's app id and fixed
 * Pangle display and download options. init delegates to doInit, which uses the static sInit flag
 * to skip every call after the first; initUnitySdkBanner hands an activity to the SDK's Unity
 * banner setup separately.
 */
package demo.msdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;

import demo.GameParamsConst;

public class TTAdManagerHolder {
    /**
     * Set only after initialize returns, so if initialize throws it stays false and a later init
     * tries again.
     */
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    public static void initUnitySdkBanner(Activity activity) {
        TTMediationAdSdk.initUnityForBanner(activity);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            TTMediationAdSdk.initialize(context, buildConfig());
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());

        return new TTAdConfig.Builder()
                .appId(msdkInfo.appId)
                .appName("我这一刀下去")
                .isPanglePaid(false)
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .build();
    }

}
