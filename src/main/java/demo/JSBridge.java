package demo;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.util.concurrent.FutureTask;

/**
 * The game page's bridge, added to the game WebView as "JSBridge". The WebView calls the
 * jsCallNative_ methods on a background thread, so each runs its work on the UI thread.
 */
public class JSBridge {
    public static Activity mMainActivity;
    /** True while a rewarded video plays, and for 5 seconds after it closes. */
    public static boolean isInVideoing = false;

    @JavascriptInterface
    public static void jsCallNative_showVideo() {
        mMainActivity.runOnUiThread(() -> ToponUtil.getIns().showVideoAd());
    }

    /**
     * Waits for the answer from the UI thread, since the page reads it as the call's result.
     */
    @JavascriptInterface
    public static boolean jsCallNative_isVideoReady() {
        FutureTask<Boolean> ready = new FutureTask<>(() -> ToponUtil.getIns().isVideoAdReady());
        mMainActivity.runOnUiThread(ready);
        try {
            return ready.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @JavascriptInterface
    public static void jsCallNative_showBanner() {
        mMainActivity.runOnUiThread(() -> ToponUtil.getIns().showBanner());
    }

    @JavascriptInterface
    public static void jsCallNative_hideBanner() {
        mMainActivity.runOnUiThread(() -> ToponUtil.getIns().hideBanner());
    }

    @JavascriptInterface
    public static void jsCallNative_showInter() {
        mMainActivity.runOnUiThread(() -> ToponUtil.getIns().interstitialAd.show());
    }

    /**
     * Tells the page that a rewarded video earned its reward.
     */
    public static void nativeCallJs_VideoComplete() {
        mMainActivity.runOnUiThread(() -> ((MainActivity) mMainActivity).webView
                .evaluateJavascript("nativeCallJs_VideoComplete()", null));
    }
}
