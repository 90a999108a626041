/*
 * Drives the page's ad calls through JSBridge on a MainActivity built by Robolectric, moving the
 * RxJava clock by hand to reach each stage: the rewarded video and its reward, a show with nothing
 * loaded, retries of failed loads, and an interstitial show.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsFromPageTest extends GameTestBase {

    @Test
    public void rewardedVideoRewardsThePageThenReloads() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By 3 seconds on the clock the first video load has finished, so the page sees a ready
        // video.
        advance(3);
        assertTrue(JSBridge.jsCallNative_isVideoReady());

        // Right after the show the page has already been told of the reward, isInVideoing is on,
        // and a video is ready again.
        JSBridge.jsCallNative_showVideo();
        assertEquals("nativeCallJs_VideoComplete()", shadowOf(game.webView).getLastEvaluatedJavascript());
        assertTrue(JSBridge.isInVideoing);
        assertTrue(JSBridge.jsCallNative_isVideoReady());
        // isInVideoing still holds 4 seconds after the show and clears at 5.
        advance(4);
        assertTrue(JSBridge.isInVideoing);
        advance(1);
        assertFalse(JSBridge.isInVideoing);
    }

    @Test
    public void noVideoReadyGivesAToastAndNoShow() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The clock has not moved, so no load has finished; the page gets a toast instead of a
        // video and no reward call.
        assertFalse(JSBridge.jsCallNative_isVideoReady());
        JSBridge.jsCallNative_showVideo();
        assertEquals("暂无视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game.webView).getLastEvaluatedJavascript());
        assertFalse(JSBridge.isInVideoing);
    }

    @Test
    public void failedLoadsAreRetriedEveryThreeSeconds() {
        // The third and fifth arguments, rewardId and chaping, are empty, so both loads fail;
        // ToponUtil.info is set directly because GameTestBase filled it from the earlier channel.
        ToponInfo noIds = new ToponInfo("k", "a", "", "", "", "", "b", "s", "1", "2");
        GameParamsConst.toponInfoMap.put("no_ads_channel", noIds);
        GameParamsConst.curChannel = "no_ads_channel";
        ToponUtil.info = noIds;

        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        advance(3);
        // "load " matches a load of any id: one each at 3 seconds, another each at 6.
        assertEquals(1, logged("ATRewardVideoAd", "load "));
        assertEquals(1, logged("ATInterstitial", "load "));
        advance(3);
        assertEquals(2, logged("ATRewardVideoAd", "load "));
        assertEquals(2, logged("ATInterstitial", "load "));
        assertFalse(JSBridge.jsCallNative_isVideoReady());
        // A recreated game screen starts again, and still one retry each per 3 seconds.
        game.recreate();
        advance(3);
        // Three loads each, rather than four, shows that only one retry of each ran in these 3
        // seconds.
        assertEquals(3, logged("ATRewardVideoAd", "load "));
        assertEquals(3, logged("ATInterstitial", "load "));
    }

    @Test
    public void interstitialFromThePageIsShownThenReloaded() {
        Robolectric.buildActivity(MainActivity.class).setup();
        advance(3);
        JSBridge.jsCallNative_showInter();
        // The log line carries the channel's chaping id and ready=true, so the show went ahead;
        // the second load is the reload after the ad closed.
        assertEquals(1, logged("ATInterstitial", "show " + GameParamsConst.xiaomiToponInfo.chaping + " ready=true"));
        assertEquals(2, logged("ATInterstitial", "load "));
    }
}
