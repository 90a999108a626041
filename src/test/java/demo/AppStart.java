/*
 * Prints each stage instead of asserting, so a run reports how far the start got rather than
 * stopping at the first difference. The steps go in the order a real start takes: the launcher's
 * splash, the game screen it opens, then the page's calls.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (README): Robolectric is the phone. It starts the manifest's Application and
 * launcher, then the screen the splash opens, moves the clock on as time would pass, and plays the
 * game page's part once through JSBridge. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends GameTestBase {

    @Test
    public void start() {
        // The channel printed is the one GameApplication copied from BuildConfig when Robolectric
        // started the application.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", channel " + GameParamsConst.curChannel);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvora.gameyidao.mi");
        // One child in the splash container means the splash ad view was added.
        TopOnSplashAd splash = Robolectric.buildActivity(TopOnSplashAd.class, launch).setup().get();
        System.out.println("Launcher " + launch.getComponent().getShortClassName()
                + ": splash ad shown: " + (splash.container.getChildCount() == 1));
        // Five seconds lets the splash timer run out, and the splash then starts MainActivity.
        advance(5);

        // Robolectric does not open the started activity by itself, so the splash's intent is used
        // to build MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("MainActivity open: " + next.getComponent().getShortClassName()
                + ", page " + shadowOf(game.webView).getLastLoadedUrl());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The expected result is a frame hung on the content view, as wide as the screen and width
        // times 90/600 high.
        ViewGroup banner = ToponUtil.mBannerFrameLayout;
        System.out.println("Banner frame in the content: " + (banner.getParent() == content)
                + ", " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height);
        // Six more seconds takes the Umeng step far enough to have stored openId and regist.
        advance(6);
        System.out.println("openId stored: " + StorageUtils.get("openId")
                + ", regist=" + StorageUtils.get("regist"));

        System.out.println("Page asks: video ready? " + JSBridge.jsCallNative_isVideoReady());
        JSBridge.jsCallNative_showVideo();
        System.out.println("Page's JavaScript evaluated: " + shadowOf(game.webView).getLastEvaluatedJavascript());
        JSBridge.jsCallNative_hideBanner();
        System.out.println("Banner hidden: " + (banner.getVisibility() == android.view.View.GONE));
        JSBridge.jsCallNative_showBanner();
        System.out.println("Banner shown: " + (banner.getVisibility() == android.view.View.VISIBLE));
        JSBridge.jsCallNative_showInter();
        // These lines show the interstitial's loads and the show with its ready flag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ATInterstitial")) {
            System.out.println("Interstitial: " + item.msg);
        }
    }
}
