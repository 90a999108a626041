/*
 * Shows a TopOn splash ad full screen as this activity's content, then leaves by finishing (when
 * isOpenGame is set) or by starting MainActivity. onCreate calls init, which builds the request
 * from the ToponInfo picked for the Umeng channel. It then shows an ad that is already ready, or
 * starts a load whose onAdLoaded shows it. A load failure, the ad's dismissal and a 5-second timer
 * started when the ad appears all lead to jumpOrFinish, and the isJumped flag lets only the first
 * of them act.
 */
package demo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class TopOnSplashAd extends FragmentActivity implements ATSplashAdListener {
    public static final String TAG ="MyNative";
    ViewGroup container=null;
    ATMediationRequestInfo atMediationRequestInfo = null;
    ATSplashAd splashAd = null;
    private boolean isInit = false;
    /**
     * Public and static, so it can be set before the splash runs; when true, leaving the splash
     * finishes this activity instead of opening MainActivity.
     */
    public static boolean isOpenGame=false;
    /** Set by the first jumpOrFinish, so the 5-second timer and the dismiss move on only once. */
    private boolean isJumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        container = new FrameLayout(this);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        // Width and height are the display size in pixels, so the centred container covers the
        // whole screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);

        String channel=GameParamsConst.getUmChannel();
        ToponInfo info=GameParamsConst.getToponByChannel(channel);

        atMediationRequestInfo = new TTATRequestInfo(info.kaiping,info.adSlotId, false);
        atMediationRequestInfo.setAdSourceId(info.adSourceId);
        // This activity is both host and listener, so the callbacks below drive the rest of the
        // flow.
        splashAd = new ATSplashAd(this,info.kaiping,atMediationRequestInfo, this,5000);

        // The container must be attached before either show path draws the ad into it.
        this.addContentView(container, params);

        // A ready cached ad is shown at once; otherwise loadAd runs and onAdLoaded shows it later,
        // or onNoAdError leaves the splash.
        boolean isReady=splashAd.isAdReady();
        Log.e(ToponUtil.TAG,"isAdReady:::"+isReady);
        if(isReady){
            splashAd.show(this,container);
        }else{
            splashAd.loadAd();
            Log.e(ToponUtil.TAG,"beginload");
        }
        this.isInit = true;
    }



    public void show(){
        splashAd.show(this,container);
    }

    @Override
    public void onAdLoaded() {
        Log.e(ToponUtil.TAG,"onSplashAdLoaded");
        show();
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e(ToponUtil.TAG,"splashAd onNoAdError"+adError.getCode()+" "+adError.getDesc()+" "+adError.getFullErrorInfo());
        jumpOrFinish();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.e(ToponUtil.TAG,atAdInfo.toString());
        // RxJava's timer emits on a background scheduler, so navigation is posted to the UI
        // thread; if the ad was dismissed first, isJumped makes this call return early.
        Observable
                .timer(5, TimeUnit.SECONDS)
                .doOnNext(it -> {
                    this.runOnUiThread(() -> {
                        jumpOrFinish();
                    });
                })
                .subscribe();
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        Log.e(ToponUtil.TAG,"onAdDismiss");
        jumpOrFinish();
    }

    public void jumpOrFinish(){
        if(isJumped){
            return;
        }
        isJumped=true;
        if(isOpenGame){
            this.finish();
        }else{
            jumpToMainUI();
        }
    }


    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
    }


    /**
     * This activity is not finished here, so it stays on the back stack under MainActivity.
     */
    public void jumpToMainUI(){
        Intent it=new Intent(this,MainActivity.class);
        this.startActivity(it);
    }

    public void onAdTick(long l) {
        Log.e(ToponUtil.TAG,"onSplashAdTick");
    }

}
