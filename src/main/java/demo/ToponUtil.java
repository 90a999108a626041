/*
 * Lazily created singleton that starts the TopOn SDK and runs the rewarded video, interstitial and
 * bottom banner ads for the game. The channel and its ToponInfo are resolved once in the static
 * block; init must then be called with the main activity, which it stores in the static context
 * used to create the ad objects. A polling loop reloads the rewarded video until a load succeeds,
 * and the video callbacks report play state and rewards through JSBridge. showBanner and
 * hideBanner only toggle the banner's wrapper.
 */
package demo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import util.TToast;

public class ToponUtil {
    public static final String TAG ="MyNative";
    static Activity context;
    static String channel;
    static ToponInfo info;
    ATRewardVideoAd mRewardVideoAd;
    /**
     * Written from SDK callbacks and read on the polling thread, hence volatile; false (initially
     * or after a failure) makes the poll load, true makes it idle.
     */
    private volatile boolean isLoadVideoOk=false;
    /**
     * Kept so a second init disposes the earlier poll instead of running two loops.
     */
    private Disposable videoPoll;
    ViewGroup mMainFrameLayout=null;
    ATBannerView mBannerView;
    static FrameLayout mBannerFrameLayout;
    boolean isInitBanner=false;
    public InterstitialAd interstitialAd = new InterstitialAd();
    private static ToponUtil _Ins = null;

    public static ToponUtil getIns() {
        if(_Ins == null) {
            _Ins = new ToponUtil();
        }
        return _Ins;
    }

    static {
        // Runs once when the class is first used, so channel and info stay fixed for the process;
        // init, initVideoAd and initBanner all read info.
        channel=GameParamsConst.getUmChannel();
        info=GameParamsConst.getToponByChannel(channel);
    }

    public void init(Activity mainActivity){
        context=mainActivity;
        ATSDK.init(context.getApplicationContext(),info.AppId,info.APPkey);
        Log.e(TAG,"TopOn SDK version: "+ATSDK.getSDKVersionName());
        new ATChinaSDKHandler();
        ATChinaSDKHandler.requestPermissionIfNecessary(context);


        // Runs before the poll starts, so mRewardVideoAd exists by the first tick; the tick still
        // checks it for null.
        initVideoAd();
        interstitialAd.init(context);

        //每3秒判断一次，如果激励视频还没加载成功，就重新加载一次
        if(videoPoll != null){
            videoPoll.dispose();
        }
        // The interval first emits after 3 seconds, then every 3 seconds, on a background thread;
        // the load itself is posted to the main activity's UI thread.
        videoPoll = Observable.interval(3, TimeUnit.SECONDS).doOnNext(it->{
            // Runs every 3 seconds until the next init replaces it. It idles once a load
            // succeeds, and resumes when a failure clears the flag.
            if(!isLoadVideoOk){
                Log.e(TAG,"loadVideo");
                // With no main activity yet, this tick is skipped and the next one tries again.
                if(JSBridge.mMainActivity == null){
                    return;
                }
                JSBridge.mMainActivity.runOnUiThread(()->{
                    if(this.mRewardVideoAd != null){
                        this.mRewardVideoAd.load();
                    }
                });
            }
        }).subscribe();

    }



    public  void initVideoAd(){
        // Each call replaces the previous reward ad object with a new one for info.rewardId.
        mRewardVideoAd = new ATRewardVideoAd(context,info.rewardId);

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoadVideoOk=true;
                Log.e(TAG,"onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG,"onRewardedVideoAdFailed:"+adError.getFullErrorInfo());
                isLoadVideoOk=false;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                Log.e(TAG,adInfo.getChannel());
                JSBridge.isInVideoing=true;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                Log.e(TAG,"onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Reloads right after close so another video can be ready for the next
                // showVideoAd; isLoadVideoOk is left unchanged here.
                mRewardVideoAd.load();
                // isInVideoing is cleared only 5 seconds after the close, not at once.
                Observable.timer(5, TimeUnit.SECONDS).doOnNext((l)->{
                    JSBridge.isInVideoing=false;
                }).subscribe();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {

            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                JSBridge.nativeCallJs_VideoComplete();
            }
        });
    }

    /**
     * Needs initVideoAd to have run, as mRewardVideoAd is read without a null check.
     */
    public boolean isVideoAdReady() {
        return mRewardVideoAd.isAdReady();
    }

    public void showVideoAd() {
        if (mRewardVideoAd == null || JSBridge.mMainActivity == null) {
            return ;
        }
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(JSBridge.mMainActivity);
            // Reported only when show was called, passing the id stored under "openId".
            ChuanquUtil.videoClick(JSBridge.mMainActivity,StorageUtils.get("openId"));
        } else {
            // The toast says no video is available yet and to try again later.
            TToast.show("暂无视频，请稍后再试");
        }
    }




    public void initBanner(){
        Log.e(TAG,"initBanner");
        // The banner goes into the main activity's content frame, so JSBridge.mMainActivity must
        // be set before this call.
        mMainFrameLayout=JSBridge.mMainActivity.findViewById(android.R.id.content);

        mBannerView=new ATBannerView(context);

        mBannerView.setPlacementId(info.banner);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Height keeps a 600:90 ratio to screen width; for a 1080-pixel-wide screen, 1080 * 90 /
        // 600.0 gives 162 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width*90/600.0));
        params.gravity = Gravity.BOTTOM| Gravity.CENTER;
        mBannerView.setLayoutParams(params);

        mBannerFrameLayout=new FrameLayout(context);
        mBannerFrameLayout.setLayoutParams(params);
        mBannerFrameLayout.addView(mBannerView);

        mMainFrameLayout.addView(mBannerFrameLayout);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "banner loaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG,"onBannerFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.e(TAG,"onBannerShow:"+atAdInfo.getAdNetworkType());
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Only the banner view is removed; its wrapper frame stays, so showBanner
                // afterwards shows an empty frame.
                if(mBannerView!=null&&mBannerView.getParent()!=null){
                    ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG,"onBannerAutoRefreshFail:"+adError.getFullErrorInfo());
            }
        });

        mBannerView.loadAd();

    }

    /**
     * Both toggles act on the wrapper and do nothing until initBanner has created mBannerView.
     */
    public void showBanner(){
        if(mBannerView!=null){
            mBannerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner(){
        if(mBannerView!=null){
            mBannerFrameLayout.setVisibility(View.GONE);
        }
    }

}
