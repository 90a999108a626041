/*
 * Shows a bottom-centered banner ad inside a fixed-size strip added to the main activity's content
 * view, and refreshes it every 30 seconds. init builds the strip from the screen width and starts
 * the timer. Each tick calls loadBannerAd on the UI thread, which destroys the previous ad object,
 * requests a new one, and on load swaps the strip's child view for the new banner. showBanner and
 * hideBanner only toggle the strip's visibility, and do nothing until a banner view has been
 * placed.
 */
package demo.msdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import demo.GameParamsConst;
import demo.JSBridge;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

//banner adview
public class MsdkBannerAd {

    private static MsdkBannerAd _Ins;
    private Activity context;
    private TTBannerViewAd mTTBannerViewAd;
    static FrameLayout mBannerFrameLayout;//banner 要展示的尺寸
    private FrameLayout mMainFrameLayout;//游戏主界面容器
    /**
     * The banner view currently attached to mBannerFrameLayout, kept so the next successful load
     * can remove it before adding its replacement, leaving one banner in the strip.
     */
    View bannerView;

    public static MsdkBannerAd getIns() {
        if (_Ins == null) {
            _Ins = new MsdkBannerAd();
        }
        return _Ins;
    }

    //Banner事件回调
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
        }

    };

    public void init(Activity activity) {
        this.context = activity;
        // The strip is attached to JSBridge.mMainActivity's content root, while the context used
        // for sizing and for creating ads is the activity passed in here.
        mMainFrameLayout = JSBridge.mMainActivity.findViewById(android.R.id.content);
        bannerContainer();

        // Observable.interval emits on a background scheduler by default, so each 30-second tick
        // posts loadBannerAd to the UI thread, where views may be touched; the first timed load
        // happens on the first tick, not at init.
        Observable.interval(30, TimeUnit.SECONDS).subscribe(integer -> {
            activity.runOnUiThread(() -> loadBannerAd());
        });
    }

    private FrameLayout bannerContainer() {
        // Strip height keeps a 640:100 ratio to the screen width: a 1080-pixel-wide screen gives
        // 1080 * 100 / 640 = 168 pixels after integer division.
        int wScreen = this.context.getResources().getDisplayMetrics().widthPixels;

        //banner根据手机屏幕来显示对应的大小
        int hBanner = wScreen * 100 / 640;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wScreen, hBanner);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mBannerFrameLayout = new FrameLayout(this.context);

        mBannerFrameLayout.setLayoutParams(params);
        // Added once in init; later loads only change this strip's children, never the strip
        // itself.
        mMainFrameLayout.addView(mBannerFrameLayout);

        return mBannerFrameLayout;
    }

    /**
     * Each call destroys the previous TTBannerViewAd and makes a new one in the field. Init must
     * have run first, since this uses its context and container.
     */
    public void loadBannerAd() {
        MsdkConst.MsdkInfo msdkInfo = GameParamsConst.getMsdkInfoByChannel(GameParamsConst.getUmChannel());
        // The previous ad object is destroyed before the request, while its view is detached from
        // the strip only when the new ad loads.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        mTTBannerViewAd = new TTBannerViewAd(MsdkBannerAd.this.context, msdkInfo.bannerId);

        //取消关闭按钮的显示
        mTTBannerViewAd.setAllowShowCloseBtn(false);
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        AdSlot adSlot = new AdSlot.Builder().setAdStyleType(1).setBannerSize(1).build();

        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdLoaded() {
                if (MsdkBannerAd.this.mTTBannerViewAd != null) {
                    if (bannerView != null) {
                        // Removing the old view first keeps the strip to one banner, which the
                        // logged child count below shows.
                        mBannerFrameLayout.removeView(bannerView);//重载
                    }
                    View newBannerView = mTTBannerViewAd.getBannerView();
                    if (newBannerView != null) {
                        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                        newBannerView.setLayoutParams(adParams);
                        bannerView = newBannerView;
                        mBannerFrameLayout.addView(bannerView);
                        Log.e("MyNative", "bannerCount:" + mBannerFrameLayout.getChildCount());
                    }
                    Log.e("MyNative", "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }
                Log.i("MyNative", "banner load success ");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e("MyNative", "load banner ad error : " + adError.code + ", " + adError.message);
            }
        });
    }

    public void showBanner() {
        // Visibility applies to the whole strip, so hiding keeps the loaded banner attached and
        // the timer keeps replacing it in the background.
        if (mTTBannerViewAd != null && bannerView != null) {
            mBannerFrameLayout.setVisibility(View.VISIBLE);
        }

    }

    public void hideBanner() {
        if (mTTBannerViewAd != null && bannerView != null) {
            mBannerFrameLayout.setVisibility(View.GONE);
        }

    }
}
