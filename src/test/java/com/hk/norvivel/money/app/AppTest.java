/*
 * Shared base for the Robolectric tests: each test begins with the EarnDatabase and VipPrefs
 * singletons cleared, and helpers fetch the prefs and advance the main looper.
 */
package com.hk.norvivel.money.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.earn.core.EarnDatabase;
import app.earn.core.VipPrefs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Base of the app's tests: the shared singletons start afresh for each test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSingletons() {
        // Cleared so that getInstance builds fresh objects for this test's application instead of
        // reusing an earlier test's.
        EarnDatabase.instance = null;
        VipPrefs.instance = null;
    }

    public static VipPrefs prefs() {
        return VipPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the ad stand-in's delayed answers arrive. */
    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
