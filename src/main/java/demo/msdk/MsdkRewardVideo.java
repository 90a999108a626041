/*
 * Keeps one rewarded video loaded and plays it when asked, reporting earned rewards to the
 * JavaScript side. init reads the video unit id for the current channel and starts a 3-second poll
 * that loads a video while none is loaded or loading; the load callbacks set isLoadVideoOk and
 * isLoading. showVideoAd plays a ready video through the listener, which sets
 * JSBridge.isInVideoing while playing, calls nativeCallJs_VideoComplete on reward verification,
 * and reloads on close.
 */
package demo.msdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import demo.ChuanquUtil;
import demo.GameParamsConst;
import demo.JSBridge;
import demo.StorageUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.TToast;

// rewardVideo ad

public class MsdkRewardVideo {

    private static MsdkRewardVideo _Ins;
    private Activity context;
    private TTRewardAd mttRewardAd;
    private String videoId;
    /**
     * Volatile because the poll reads it from a background thread.
     */
    private volatile boolean isLoadVideoOk;
    /**
     * True from the start of a load until its load callback, so the poll replaces no ad in flight.
     */
    private volatile boolean isLoading;

    public static MsdkRewardVideo getIns() {
        if (_Ins == null) {
            _Ins = new MsdkRewardVideo();
        }
        return _Ins;
    }

    public void init(Activity activity) {
        this.context = activity;
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());
        videoId = msdkInfo.videoId;
        // Every 3 seconds, while no video is loaded or loading, starts a load on the UI thread.
        Observable.interval(3, TimeUnit.SECONDS).doOnNext(aLong -> {
            if (!isLoadVideoOk && !isLoading) {
                Log.e("MyNative", "msdk loadVideo");
                if (JSBridge.mMainActivity != null) {
                    // Posted to the UI thread because Observable.interval ticks on a background
                    // scheduler; orientation 1 matches the value the public loadAd() passes.
                    JSBridge.mMainActivity.runOnUiThread(() -> loadAd(videoId, 1));
                }
            }
        }).subscribe();
    }

    /**
     * Asks the SDK's isReady rather than isLoadVideoOk, so it reflects the current ad object,
     * which a reload may have just replaced with one still loading.
     */
    public boolean isVideoAdReady() {
        return mttRewardAd != null && mttRewardAd.isReady();
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        @Override
        public void onRewardedAdShow() {
            Log.d("MyNative", "onRewardedAdShow");
            JSBridge.isInVideoing = true;
        }

        @Override
        public void onRewardClick() {
            Log.d("MyNative", "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            // isInVideoing is cleared 5 seconds after close on a timer rather than at once; the
            // reload starts immediately, since isLoadVideoOk stays true after a shown video and
            // the poll would not request one.
            Observable.timer(5, TimeUnit.SECONDS).doOnNext(aLong -> JSBridge.isInVideoing = false).subscribe();
            loadAd(videoId, 1);//重新加载
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {
            Log.d("MyNative", "onVideoError");
            // Clearing the flag lets the poll load a replacement once no load is in progress.
            isLoadVideoOk = false;
        }


        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The only path that reports a finished video to the game; onVideoComplete itself does
            // nothing.
            JSBridge.nativeCallJs_VideoComplete();
        }

        @Override
        public void onSkippedVideo() {

        }

    };

    public void showVideoAd() {
        if (mttRewardAd != null && JSBridge.mMainActivity != null) {
            if (mttRewardAd.isReady()) {
                mttRewardAd.showRewardAd(JSBridge.mMainActivity, mTTRewardedAdListener);
                // Reported only when a video actually starts, with the openId held in storage.
                ChuanquUtil.videoClick(JSBridge.mMainActivity, StorageUtils.get("openId"));
            } else {
                // A video object exists but is not ready yet, so the user is told to try again
                // later.
                TToast.show("暂无视频，请稍后再试");
            }
        }
    }

    public void loadAd() {
        loadAd(videoId, 1);
    }

    private void loadAd(String adUnitId, int orientation) {
        // Each call replaces mttRewardAd, so a loaded but unshown video is dropped; isLoadVideoOk
        // is not reset here.
        isLoading = true;
        mttRewardAd = new TTRewardAd(context, adUnitId);
        //设置激励视频的声音
        TTVideoOption videoOption =
                new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0.0F).build();

        // Custom data keyed by ad network; like the reward name, amount and user id below, it is
        // the same on every load.
        Map<String, String> serverData = new HashMap<>();
        serverData.put("pangle", "pangle media_extra");
        serverData.put("gdt", "gdt custom data");

        AdSlot.Builder mAdslotBuilder = new AdSlot.Builder().setTTVideoOption(videoOption)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setCustomData(serverData)
                //视频播放方向
                .setOrientation(orientation);

        mttRewardAd.loadRewardAd(mAdslotBuilder.build(), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                isLoadVideoOk = false;
                isLoading = false;
                Log.e("MyNative", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onRewardVideoCached() {
                // Caching also marks the video ready, but only onRewardVideoAdLoad and the failure
                // callback clear isLoading.
                Log.d("MyNative", "onRewardVideoCached....缓存成功");
                //视频缓存成功，可在此回调里面调用广告展示
                isLoadVideoOk = true;
            }

            @Override
            public void onRewardVideoAdLoad() {
                isLoadVideoOk = true;
                isLoading = false;
                Log.e("MyNative", "load RewardVideo ad success !");
            }

        });
    }

}
