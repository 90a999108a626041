/*
 * Loads a full-screen splash ad once at init, overlays it on the activity, and removes it when the
 * ad ends or fails. loadSplashAd sizes the request to the screen and passes a
 * PangleNetworkRequestInfo built from the channel's appId and doudiSplashId. On success the ad is
 * rendered into a new full-screen FrameLayout added on top of the content view. Skip, dismiss,
 * load failure and timeout all go through goToMainActivity, which detaches that layout and sends
 * stat 40002 through JSBridge.
 */
package demo.msdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;

import demo.GameParamsConst;
import demo.JSBridge;

// splash ad

public class MsdkSplashAd {

    private static MsdkSplashAd _Ins;
    private String mAdUnitId;
    private Activity context;
    private FrameLayout mFrameLayout;
    TTSplashAd mTTSplashAd;

    public static MsdkSplashAd getIns() {
        if (_Ins == null) {
            _Ins = new MsdkSplashAd();
        }
        return _Ins;
    }

    private static final int AD_TIME_OUT = 5000;
    private static final int MSG_GO_MAIN = 1;
    private boolean mForceGoMain;
    private boolean mHasLoaded;

    TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            Log.d("MyNative", "onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d("MyNative", "onAdShow");
            // Stat 40001 is sent when the ad appears, paired with 40002 from goToMainActivity when
            // it goes away.
            JSBridge.jsCallNative_stats(40001);
        }

        @Override
        public void onAdSkip() {
            Log.d("MyNative", "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d("MyNative", "onAdDismiss");
            goToMainActivity();
        }
    };

    public void init(Activity activity) {
        context = activity;
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());
        mAdUnitId = msdkInfo.splashId;
        loadSplashAd();
    }

    public void loadSplashAd() {
        // Without a unit id nothing is requested, so no callback runs and goToMainActivity is not
        // reached from this load.
        if (mAdUnitId == null) {

            return;
        }

        mTTSplashAd = new TTSplashAd(context, mAdUnitId);
        mTTSplashAd.setTTAdSplashListener(mSplashAdListener);
        //获取屏幕宽高
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;

        AdSlot adSlot = new AdSlot.Builder()
                //开屏广告显示的是常规尺寸，无需设置AdType
                .setImageAdSize(widthPixels, heightPixels)
                .build();
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());
        PangleNetworkRequestInfo pangleRequestInfo = new PangleNetworkRequestInfo(msdkInfo.appId, msdkInfo.doudiSplashId);
        // Waits up to AD_TIME_OUT ms before onAdLoadTimeout fires.
        mTTSplashAd.loadAd(adSlot, pangleRequestInfo, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {

                // A new layout is made on each success, so mFrameLayout points at the latest
                // overlay, the one goToMainActivity removes.
                if (mTTSplashAd != null) {
                    mFrameLayout = new FrameLayout(context);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    mFrameLayout.setLayoutParams(params);
                    //展示广告
                    mTTSplashAd.showAd(mFrameLayout);
                    // Detaches the layout if showAd gave it a parent, since addContentView needs a
                    // view with none.
                    if (mFrameLayout.getParent() != null) {
                        ((ViewGroup) mFrameLayout.getParent()).removeView(mFrameLayout);
                    }
                    // addContentView layers the layout over the existing content, so the game
                    // stays beneath the splash.
                    context.addContentView(mFrameLayout, params);

                }
                Log.e("MyNative", "load splash ad success ");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                //开屏广告加载失败
                mHasLoaded = true;
                Log.e("MyNative", "load splash ad error : " + adError.code + ", " + adError.message);
                // Failure and timeout still send stat 40002, even though no splash was shown;
                // mFrameLayout is then null unless an earlier load succeeded.
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {
                //开屏广告加载超时
                mHasLoaded = true;
                Log.i("MyNative", "开屏广告加载超时.......");
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // Null until a load succeeds, so after a failed first load only the stat is sent.
        if (mFrameLayout != null && mFrameLayout.getParent() != null) {
            ((ViewGroup) mFrameLayout.getParent()).removeView(mFrameLayout);
        }
        Log.e("MyNative", "onAdDismiss");
        JSBridge.jsCallNative_stats(40002);
    }
}
