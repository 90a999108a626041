/*
 * Overlays a TopOn splash ad on an activity supplied by the caller instead of running as its own
 * screen. init adds a full-screen container over the activity's content, records the container's
 * parent, and shows a ready ad or starts a load whose onAdLoaded shows it. The overlay is removed
 * from parentView on dismissal or 5 seconds after the ad appears; a load failure only logs. init
 * must run before show, since show uses context, container and parentView.
 */
package demo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class TopOnSplashAd2 implements ATSplashAdListener {
    public static final String TAG ="MyNative";
    ViewGroup container=null;
    ViewGroup parentView=null;
    ATMediationRequestInfo atMediationRequestInfo = null;
    ATSplashAd splashAd = null;
    private Activity context;

    public void init(Activity context){
        this.context=context;

        container = new FrameLayout(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);



        String channel=GameParamsConst.getUmChannel();
        ToponInfo info=GameParamsConst.getToponByChannel(channel);

        atMediationRequestInfo = new TTATRequestInfo(info.kaiping,info.adSlotId, false);
        atMediationRequestInfo.setAdSourceId(info.adSourceId);
        // Same request setup as TopOnSplashAd, but with 8000 instead of 5000 as the last
        // constructor argument.
        splashAd = new ATSplashAd(context,info.kaiping,atMediationRequestInfo, this,8000);

        context.addContentView(container, params);
        // addContentView attaches the container to the activity's content frame, so getParent
        // returns that frame; show and both removal paths work through it.
        parentView=(ViewGroup) container.getParent();

        boolean isReady=splashAd.isAdReady();
        Log.e(TopOnSplashAd.TAG,"isAdReady:::"+isReady);
        if(isReady){
            splashAd.show(context,container);
        }else{
            splashAd.loadAd();
        }
    }



    public void show(){
        splashAd.show(context,container);
        // 先隐藏再显示，使父布局重新刷新
        parentView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        Log.e(ToponUtil.TAG,"onAdLoaded");
        this.show();
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Nothing removes the container here, so after a failure the blank overlay stays over the
        // activity.
        Log.e(ToponUtil.TAG,"splashAd onNoAdError"+adError.getCode()+" "+adError.getDesc()+" "+adError.getFullErrorInfo());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.e(ToponUtil.TAG,atAdInfo.toString());
        // The timer emits off the UI thread, so the removal is posted to the activity's UI thread.
        Observable
                .timer(5, TimeUnit.SECONDS)
                .doOnNext(it -> {
                    context.runOnUiThread(() -> {
                        parentView.removeView(container);
                    });
                })
                .subscribe();
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        Log.e(ToponUtil.TAG,"onAdDismiss");
        // If the timer fires after this, removeView finds no such child and has no effect.
        parentView.removeView(container);
    }





    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
    }

}
