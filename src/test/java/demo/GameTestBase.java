package demo;

import static org.robolectric.Shadows.shadowOf;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs RxJava's timers on a TestScheduler that the test moves on, and clears the app's static
 * state, which outlives a test in Robolectric's class loader.
 */
public abstract class GameTestBase {
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void resetApp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Field instance = ToponUtil.class.getDeclaredField("_Ins");
        instance.setAccessible(true);
        instance.set(null, null);
        ToponUtil.info = GameParamsConst.getToponByChannel(GameParamsConst.getUmChannel());
        JSBridge.mMainActivity = null;
        JSBridge.isInVideoing = false;
        TopOnSplashAd.isOpenGame = false;
        UmengUtil.sharedPreferences = null;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Moves the app's clock on, running what falls due on this (the UI) thread. */
    protected void advance(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many times the given stand-in logged a message that starts with the given text. */
    protected static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }
}
