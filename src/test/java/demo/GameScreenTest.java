/*
 * Checks what MainActivity sets up when it is created: the bridge and the page, TopOn's start and
 * first loads, the banner frame's place and size, the Umeng id stored as openId before login, and
 * the page's banner toggles.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends GameTestBase {

    @Test
    public void gameScreenStartsTheBridgePageAdsAndBanner() {
        // Umeng was started once, by GameApplication, before any activity, with the build's
        // channel.
        assertEquals(1, logged("UMConfigure", "init appKey=YOUR_UMENG_APP_KEY channel=mmy_wzydxq"));
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(game, JSBridge.mMainActivity);
        assertTrue(TopOnSplashAd.isOpenGame);
        ShadowWebView page = shadowOf(game.webView);
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        assertTrue(game.webView.getSettings().getJavaScriptEnabled());
        assertTrue(page.getJavascriptInterface("JSBridge") instanceof JSBridge);
        // TopOn is started once, with the default channel's app id and key.
        assertEquals(1, logged("ATSDK", "init appId=YOUR_TOPON_STORE_APP_ID appKey=YOUR_TOPON_STORE_APP_KEY"));

        advance(3);
        // The first loads use the channel's reward and chaping ids.
        assertEquals(1, logged("ATRewardVideoAd", "load " + GameParamsConst.xiaomiToponInfo.rewardId));
        assertEquals(1, logged("ATInterstitial", "load " + GameParamsConst.xiaomiToponInfo.chaping));
        assertTrue(JSBridge.jsCallNative_isVideoReady());
        advance(6);
        // Six more seconds add no load, since loads that succeed are not retried.
        assertEquals(1, logged("ATRewardVideoAd", "load "));
        assertEquals(1, logged("ATInterstitial", "load "));

        ViewGroup content = game.findViewById(android.R.id.content);
        FrameLayout banner = ToponUtil.mBannerFrameLayout;
        assertSame(content, banner.getParent());
        int width = game.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(width, params.width);
        // The height keeps a 90:600 ratio to the width: a 1080-pixel screen gives (int)(1080 * 90
        // / 600.0) = 162.
        assertEquals((int) (width * 90 / 600.0), params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        // After the banner loads, the frame's first child holds exactly one view.
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
    }

    @Test
    public void umidIsStoredAsOpenIdThenLogin() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences userInfo = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // At 2 seconds the UMID is already saved as openId with regist set to ok, but no login has
        // been logged.
        advance(2);
        String umid = UMConfigure.getUMIDString(app);
        assertNotNull(umid);
        assertEquals(umid, userInfo.getString("openId", null));
        assertEquals("ok", userInfo.getString("regist", null));
        assertEquals(0, logged("MyNative", "login:"));
        // The login is logged with the UMID once the clock reaches 6 seconds.
        advance(4);
        assertEquals(1, logged("MyNative", "login:" + umid));
    }

    @Test
    public void pageHidesAndShowsTheBanner() {
        Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.jsCallNative_hideBanner();
        assertEquals(View.GONE, ToponUtil.mBannerFrameLayout.getVisibility());
        JSBridge.jsCallNative_showBanner();
        assertEquals(View.VISIBLE, ToponUtil.mBannerFrameLayout.getVisibility());
    }
}
