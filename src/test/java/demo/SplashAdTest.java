/*
 * Covers the splash screens: the cold start from the launcher, a channel with no splash id, the
 * splash on a return from the background and the cases that skip it, and TopOnSplashAd2, which
 * lays its splash over an existing activity instead of opening a screen.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends GameTestBase {

    @Test
    public void coldStartShowsTheSplashAdThenOpensTheGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvora.gameyidao.mi");
        // The manifest's launcher is the splash screen, not MainActivity.
        assertEquals(TopOnSplashAd.class.getName(), launch.getComponent().getClassName());

        TopOnSplashAd splash = Robolectric.buildActivity(TopOnSplashAd.class, launch).setup().get();
        assertEquals(1, splash.container.getChildCount());
        // The splash loads with the channel's kaiping id.
        assertEquals(1, logged("ATSplashAd", "loadAd " + GameParamsConst.xiaomiToponInfo.kaiping));
        // Nothing has started at 4 seconds; at 5 the timer opens MainActivity and leaves the
        // splash running.
        advance(4);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.isFinishing());
        // The ad's own dismiss after the timer opens no second game screen.
        splash.onAdDismiss(null);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashWithoutAnAdGoesOnAtOnce() {
        // The eighth argument, kaiping, is empty, so this channel has no splash placement.
        ToponInfo noSplash = new ToponInfo("k", "a", "r", "", "c", "", "b", "", "1", "2");
        GameParamsConst.toponInfoMap.put("no_splash_channel", noSplash);
        GameParamsConst.curChannel = "no_splash_channel";

        // On a cold start, with isOpenGame false, a splash with no id opens the game at once.
        TopOnSplashAd cold = Robolectric.buildActivity(TopOnSplashAd.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(cold).getNextStartedActivity().getComponent().getClassName());

        // Once the game is open, the same case finishes the splash instead, which uncovers the
        // game screen beneath it.
        TopOnSplashAd.isOpenGame = true;
        TopOnSplashAd again = Robolectric.buildActivity(TopOnSplashAd.class).setup().get();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void backFromTheBackgroundShowsTheSplashAgainThenTheGame() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        // A full trip to the background and back ends in onRestart, which starts the splash.
        game.pause().stop().restart().start().resume();
        Intent splashIntent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(TopOnSplashAd.class.getName(), splashIntent.getComponent().getClassName());

        TopOnSplashAd splash = Robolectric.buildActivity(TopOnSplashAd.class, splashIntent).setup().get();
        // This splash opened while the game was already running, so its timeout finishes it
        // instead of starting a second MainActivity.
        advance(5);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Coming back from that splash is no return from the background.
        game.pause().stop().restart().start().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        // The next round trip is a real return from the background, so the splash opens again.
        game.pause().stop().restart().start().resume();
        assertEquals(TopOnSplashAd.class.getName(),
                shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSplashWhileAVideoPlays() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        // While isInVideoing is set, onRestart opens no splash.
        JSBridge.isInVideoing = true;
        game.pause().stop().restart().start().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }

    @Test
    public void overlaySplashCoversTheActivityUntilDismissedOrTimedOut() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = host.findViewById(android.R.id.content);

        // TopOnSplashAd2 puts its container on the host's content view and takes it off either
        // when it times out at 5 seconds or when the ad is dismissed.
        TopOnSplashAd2 timed = new TopOnSplashAd2();
        timed.init(host);
        assertSame(content, timed.container.getParent());
        assertEquals(1, timed.container.getChildCount());
        advance(5);
        assertNull(timed.container.getParent());

        TopOnSplashAd2 dismissed = new TopOnSplashAd2();
        dismissed.init(host);
        dismissed.onAdDismiss(null);
        assertNull(dismissed.container.getParent());
    }
}
