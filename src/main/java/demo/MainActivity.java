package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The game screen: the web game in a WebView, with the banner frame over its bottom edge.
 */
public class MainActivity extends Activity {
    WebView webView;
    /** Set while the splash that onRestart opened is in front, so that its return opens no other. */
    private boolean splashOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        TopOnSplashAd.isOpenGame = true;

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");

        ToponUtil.getIns().init(this);
        ToponUtil.getIns().initBanner();
        UmengUtil.registAndLogin();
        ChuanquUtil.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChuanquUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChuanquUtil.onPause(this);
    }

    /**
     * Back from the background: the splash ad again, which finishes back to this screen. None
     * while a rewarded video plays or has just closed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (splashOpened) {
            splashOpened = false;
            return;
        }
        if (!JSBridge.isInVideoing) {
            splashOpened = true;
            startActivity(new Intent(this, TopOnSplashAd.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengUtil.onDestroy(this);
    }
}
