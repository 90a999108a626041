/*
 * Shows a banner ad at the bottom of the main activity's content view and reloads it every 30
 * seconds. loadAd creates the SDK banner object and builds a container sized from the screen
 * width. It adds that container to the content frame, loads once straight away, then schedules the
 * repeats. Each load runs on the UI thread, destroys the previous banner and shows the first
 * banner delivered. showAd and hideAd only toggle the container's visibility, so loadAd must have
 * run first: both use the activity and container it sets.
 */
package demo.iad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import demo.JSBridge;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

class BanerAds {


    /**
     * Static so showAd and hideAd act on the container built by the most recent loadAd.
     */
    static FrameLayout mBannerFrameLayout;
    /**
     * Content root of JSBridge.mMainActivity, into which each banner container is added.
     */
    private FrameLayout mMainFrameLayout;
    private Activity activity;
    /**
     * Banner currently on screen, destroyed at the start of the next load.
     */
    MMBannerAd mBannerAd;

    private MMAdBanner mAdBanner;
    /**
     * Subscription driving the 30-second reload; kept so a later loadAd can stop the old timer
     * before starting a new one.
     */
    private Disposable refresh;

    private FrameLayout bannerContainer() {

        // 横幅宽度占满屏幕，高度按 640:130 的比例计算
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen, 130 *
        // 1080 = 140400, and 140400 / 640 = 219 pixels.
        int height = 130 * width / 640;
        FrameLayout.LayoutParams bannerlayoutParams = new FrameLayout.LayoutParams(width,
                height);
        bannerlayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        // Every call creates another container and adds it as a new child of the content frame.
        mBannerFrameLayout = new FrameLayout(activity);
        mBannerFrameLayout.setLayoutParams(bannerlayoutParams);

        mMainFrameLayout.addView(mBannerFrameLayout);
        return mBannerFrameLayout;
    }

    public void loadAd(final Activity activity) {

        this.activity = activity;
        //创建ad实例，该实例维护该广告生命周期
        mAdBanner = new MMAdBanner(activity.getApplication(), GameConst.miBannerId);
        mAdBanner.onCreate();
        // The content frame comes from JSBridge.mMainActivity, not from the activity passed in.
        mMainFrameLayout = JSBridge.mMainActivity.findViewById(android.R.id.content);
        FrameLayout container = bannerContainer();
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.viewWidth = 600;
        adConfig.setBannerContainer(container);//放置广告view的容器
        adConfig.setBannerActivity(activity);
        // The first banner is requested at once, so the page does not wait 30 seconds for the
        // first interval tick.
        load(adConfig);
        // After the immediate load above, the banner is refreshed every 30 seconds with the same
        // config and container, until the next loadAd replaces the refresh.
        if (refresh != null) {
            refresh.dispose();
        }
        // Observable.interval emits on RxJava's computation scheduler by default, which is why
        // load posts its work to the UI thread.
        refresh = Observable.interval(30, TimeUnit.SECONDS)
                .subscribe(aLong -> load(adConfig));
    }

    private void load(MMAdConfig adConfig) {
        //必须在主线程中
        activity.runOnUiThread(

                () -> {
                    // The old banner is torn down before the new request, so at most one banner ad
                    // is kept in mBannerAd.
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }


                    mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

                                @Override
                                public void onBannerAdLoadError(MMAdError mmAdError) {
                                    // A failed load is only logged; the next attempt comes from
                                    // the 30-second timer.
                                    Log.e("MyNative", "onBannerAdLoadError:" + mmAdError.toString());
                                }

                                @Override
                                public void onBannerAdLoaded(List<MMBannerAd> list) {
                                    //加载成功回调
                                    if (list == null || list.size() <= 0) {
                                        return;
                                    }
                                    mBannerAd = list.get(0);
                                    if (mBannerAd == null) {
                                        return;
                                    }

                                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                                        @Override
                                        public void onAdRenderFail(int errorCode, String message) {
                                            Log.e("MyNative", "banner onAdRenderFail:" + errorCode + " " + message);
                                        }

                                        @Override
                                        public void onAdShow() {

                                        }

                                        @Override
                                        public void onAdDismissed() {

                                        }

                                        @Override
                                        public void onAdClicked() {

                                        }
                                    });
                                }

                            }
                    );
                }
        );
    }

    public void showAd() {
        activity.runOnUiThread(() -> mBannerFrameLayout.setVisibility(View.VISIBLE));
    }

    public void hideAd() {
        activity.runOnUiThread(() -> mBannerFrameLayout.setVisibility(View.GONE));
    }
}
