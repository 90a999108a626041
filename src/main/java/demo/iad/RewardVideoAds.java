/*
 * Preloads a rewarded video and reports its outcome to the page through JSBridge. init stores the
 * activity, creates the SDK object and starts a 5-second poll that calls requestAd while isLoadOk
 * is false. A successful load stores the ad, attaches the interaction callbacks and sets the flag.
 * Load errors, playback errors, skips, rewards and closing all clear the flag, so the poll loads
 * the next video. isReady exposes the flag, and show plays the stored ad on the UI thread.
 */
package demo.iad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.JSBridge;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class RewardVideoAds {


    private Activity mActivity;
    private MMRewardVideoAd mAd;
    private MMAdRewardVideo mAdRewardVideo = null;
    /**
     * Volatile because SDK callbacks write it and both the poll thread and isReady callers read
     * it.
     */
    private volatile boolean isLoadOk = false;

    public void init(Activity activity) {
        mActivity = activity;
        mAdRewardVideo = new MMAdRewardVideo(activity, GameConst.miRewardId);
        mAdRewardVideo.onCreate();
        // The poll runs on RxJava's computation scheduler, so requestAd is called off the UI
        // thread.
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (!isLoadOk) {
                        requestAd();
                    }
                });
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {


        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // A null ad is handled like a load error: it is logged and the flag stays false, so
            // the poll retries.
            if (ad != null) {
                mAd = ad;
                //设置交互回调
                mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        isLoadOk = false;
                    }

                    //视频播放完毕
                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        // The page is told once, from onAdReward.
                        Log.e("MyNative", "onAdVideoComplete" + ad.mAdId);
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        isLoadOk = false;
                        // The page hears about closing whether or not a reward was granted, and
                        // onAdReward has notified it separately.
                        JSBridge.nativeCallJs_VideoClose();
                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        // Clearing the flag on reward lets the poll start preloading the next
                        // video.
                        isLoadOk = false;
                        JSBridge.nativeCallJs_VideoComplete();
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        isLoadOk = false;
                    }
                });
                isLoadOk = true;
            } else {
                Log.e("MyNative", "视频加载失败");
                isLoadOk = false;
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {

            Log.e("MyNative", "视频加载失败" + mmAdError.toString());
            isLoadOk = false;
        }


    };

    public void requestAd() {

        MMAdConfig rewardVideoAdConfig = new MMAdConfig();
        //激励视频支持deeplink能力
        rewardVideoAdConfig.supportDeeplink = true;

        //预期的竖版激励视频请求的原始图片宽高
        //图片的最佳宽高需要接入方按照自身应用的UI样式确定
        rewardVideoAdConfig.imageHeight = 1920;
        rewardVideoAdConfig.imageWidth = 1080;

        //激励视频播放时,期望的view宽高
        rewardVideoAdConfig.viewWidth = 1080;
        rewardVideoAdConfig.viewHeight = 1920;

        //返回具体的奖励金额，积分等
        rewardVideoAdConfig.rewardCount = 5;
        //积分、余额的名称
        rewardVideoAdConfig.rewardName = "金币";
        // 第三方user id
        rewardVideoAdConfig.userId = "test1234";

        //竖版激励视频播放接入activity
        rewardVideoAdConfig.setRewardVideoActivity(mActivity);

        //激励视频加载
        mAdRewardVideo.load(rewardVideoAdConfig, mRewardVideoAdListener);
    }


    public boolean isReady() {

        // Returns only the flag: true means a load succeeded and no callback has cleared it since.
        return isLoadOk;
    }

    public void show() {
        mActivity.runOnUiThread(() -> {
            // With no ad ever loaded, this silently does nothing.
            if (mAd != null) {
                mAd.showAd(mActivity);
            }
        });
    }
}
