/*
 * The start: launches the manifest's launcher activity under Robolectric with the ad stand-in and
 * follows the splash flow on to AppActivity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xhy.paopaolong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    /**
     * The launcher activity, found from the manifest at launch.
     */
    private Activity splash;
    private FrameLayout container;
    /**
     * Counts views added to the splash container after launch; a shown splash ad adds one.
     */
    private int adsShown;

    @After
    public void clearSettings() {
        System.clearProperty("anythink.fill");
        System.clearProperty("anythink.delay");
    }

    /** Launches the launcher activity and counts the views that the splash ad puts in its container. */
    private void launch(String fill, String delay) throws Exception {
        // These properties are read at each load, so they must be set before the activity is
        // built.
        System.setProperty("anythink.fill", fill);
        System.setProperty("anythink.delay", delay);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taking the class from the launch intent checks that the manifest's launcher is the
        // splash screen, without naming it here.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, intent).setup().get();
        container = splash.findViewById(R.id.splash_container);
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                adsShown++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private static void advance(long ms) {
        // idleFor moves the looper clock forward, so delayed posts such as the load answer, the
        // timeout and the countdown fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertAppActivityStarted() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The shown ad view is gone by the time AppActivity starts.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void filledSplashIsShownThenDismissedToAppActivity() throws Exception {
        launch("true", "0");
        // A zero delay means the fill answer runs on the first idle, and the ad is then shown.
        advance(0);
        assertEquals(1, container.getChildCount());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The 3000 ms countdown ends inside these 5000 ms, and the dismiss starts AppActivity.
        advance(5000);
        assertAppActivityStarted();
        // AppActivity's onCreate sets frameLayout.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertNotNull(AppActivity.frameLayout);
    }

    @Test
    public void noFillGoesStraightToAppActivity() throws Exception {
        launch("false", "0");
        advance(0);
        assertAppActivityStarted();
        assertEquals(0, adsShown);
    }

    @Test
    public void slowLoadTimesOutToAppActivityAndLateAdIsNotShown() throws Exception {
        // The answer comes at 6000 ms, after the 5000 ms window in which the test expects
        // AppActivity to start.
        launch("true", "6000");
        advance(5000);
        assertAppActivityStarted();
        // The late fill arrives here as onAdLoaded(true) and must not add a view.
        advance(1000);
        assertEquals(0, adsShown);
    }

    @Test
    public void setupExceptionGoesStraightToAppActivity() throws Exception {
        // Long.parseLong throws on this delay inside the load call made during setup, so no looper
        // idle is needed before the check.
        launch("true", "not a number");
        assertAppActivityStarted();
        assertEquals(0, adsShown);
    }
}
