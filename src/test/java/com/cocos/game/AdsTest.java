/*
 * Robolectric tests of TopOn_Utils, the ad helper that AppActivity starts. Each test sets the
 * system properties that the SDK classes read, starts the activity, shows or loads an ad, and then
 * idles the main looper so that the posted ad callbacks run. The assertions check three things:
 * the script sent through the bridge (read back from the log the bridge writes), the stored eCPM
 * fields, and whether the next ad is ready. Statics are reset before each test and properties are
 * cleared after it, so no value from one test carries into the next.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.banner.api.ATBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Matches the log tag that evalString writes under, so each emitted script can be counted.
     */
    private static final String BRIDGE = "CocosJavascriptJavaBridge";

    @Before
    public void resetStatics() {
        TopOn_Utils.app = null;
        TopOn_Utils.mInterstitialAd = null;
        TopOn_Utils.mRewardVideoAd = null;
        TopOn_Utils.view_comp_flag = false;
        TopOn_Utils.CHAPIN_ECPM = 0;
        TopOn_Utils.VIDEO_ECPM = 0;
        TopOn_Utils.BANNER_ECPM = 0;
        AppActivity.frameLayout = null;
    }

    @After
    public void clearSettings() {
        System.clearProperty("anythink.fill");
        System.clearProperty("anythink.ecpm");
        System.clearProperty("anythink.watch");
        System.clearProperty("anythink.video");
    }

    /** Starts AppActivity, which loads the first reward video and interstitial. */
    private static void startApp() {
        // setup runs onCreate, which calls TopOn_Utils.init; the idle that follows lets the posted
        // load answers arrive.
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchedRewardVideoHandsEcpmToScriptsAndLoadsNext() {
        // 1.237 times 100 is 123.7, and the test expects 123, so the value passed to the scripts
        // is cut down, not rounded.
        System.setProperty("anythink.ecpm", "1.237");
        startApp();
        TopOn_Utils.showVideoAd();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag(BRIDGE).size());
        assertEquals("cc.game.emit('ad_price', 123)", ShadowLog.getLogsForTag(BRIDGE).get(0).msg);
        // After the reward, a new video has been loaded and answered by the time the looper is
        // idle.
        assertTrue(TopOn_Utils.mRewardVideoAd.isAdReady());

        // The next video, closed early, earns no second reward.
        System.setProperty("anythink.watch", "false");
        TopOn_Utils.showVideoAd();
        idle();
        // Still one log entry: the early close sends no second emit.
        assertEquals(1, ShadowLog.getLogsForTag(BRIDGE).size());
    }

    @Test
    public void rewardVideoClosedEarlyOnlyToasts() {
        System.setProperty("anythink.watch", "false");
        startApp();
        TopOn_Utils.showVideoAd();
        idle();
        // A video closed early gives only this toast and no bridge call.
        assertEquals("完整播放才可获得奖励哦!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag(BRIDGE).isEmpty());
    }

    @Test
    public void interstitialStoresEcpmOnCloseAndLoadsNext() {
        System.setProperty("anythink.ecpm", "0.5");
        startApp();
        TopOn_Utils.showChaPin();
        idle();
        // 0.5 times 100 gives 50.
        assertEquals(50, TopOn_Utils.CHAPIN_ECPM);
        assertTrue(TopOn_Utils.mInterstitialAd.isAdReady());

        // An image interstitial starts no video, and its close still loads the next one.
        System.setProperty("anythink.video", "false");
        TopOn_Utils.showChaPin();
        idle();
        assertTrue(TopOn_Utils.mInterstitialAd.isAdReady());
    }

    @Test
    public void failedLoadsAreRetriedOnShow() {
        // Both first loads fail; the property is cleared before the shows, so the reload each show
        // makes succeeds.
        System.setProperty("anythink.fill", "false");
        startApp();
        System.clearProperty("anythink.fill");
        TopOn_Utils.showVideoAd();
        TopOn_Utils.showChaPin();
        idle();
        assertTrue(TopOn_Utils.mRewardVideoAd.isAdReady());
        assertTrue(TopOn_Utils.mInterstitialAd.isAdReady());
    }

    @Test
    public void interstitialWithNoFillShowsNothing() {
        System.setProperty("anythink.fill", "false");
        System.setProperty("anythink.ecpm", "0.5");
        startApp();
        TopOn_Utils.showChaPin();
        idle();
        // With nothing ready, the SDK's show returns at once, so no close callback runs and
        // CHAPIN_ECPM stays 0.
        assertFalse(TopOn_Utils.mInterstitialAd.isAdReady());
        assertEquals(0, TopOn_Utils.CHAPIN_ECPM);
    }

    @Test
    public void bannerGoesIntoFrameLayoutAndNoFillEmptiesIt() {
        System.setProperty("anythink.ecpm", "0.5");
        startApp();
        TopOn_Utils.loadBanner();
        idle();
        assertEquals(1, AppActivity.frameLayout.getChildCount());
        assertTrue(AppActivity.frameLayout.getChildAt(0) instanceof ATBannerView);
        assertEquals(50, TopOn_Utils.BANNER_ECPM);

        // A failed banner load leaves the container with no child.
        System.setProperty("anythink.fill", "false");
        TopOn_Utils.loadBanner();
        idle();
        assertEquals(0, AppActivity.frameLayout.getChildCount());
    }
}
