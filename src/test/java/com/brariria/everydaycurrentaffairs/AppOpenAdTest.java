/*
 * Robolectric tests of the app-open ad handling in MyApplication. The first test drives real
 * activity lifecycles through the process lifecycle owner. The second calls the generated
 * lifecycle adapter and the ad manager directly. Both read or set the manager's loadingAd,
 * showingAd, appOpenAd and loadTime fields to check when an ad loads, when it is shown and when it
 * is dropped as too old.
 */
package com.brariria.everydaycurrentaffairs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms.
     */
    private static final long FOUR_HOURS = 14400000L;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toBackground(ActivityController<?> c) {
        c.pause().stop();
        // ProcessLifecycleOwner sends ON_PAUSE / ON_STOP 700 ms after the last activity pauses.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Robolectric makes a new application for each test but keeps the ProcessLifecycleOwner
     * singleton, so earlier tests' applications are still its observers; a new process has none.
     */
    private static void dropEarlierApplications(MyApplication app) throws Exception {
        // Reads the registry's private observer map by reflection, because the lifecycle API has
        // no way to list observers.
        Field field = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stale observers are collected first and removed afterwards, so the map is not changed
        // while it is being iterated.
        List<Object> stale = new ArrayList<>();
        for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) field.get(registry)) {
            if (entry.getKey() instanceof MyApplication && entry.getKey() != app) stale.add(entry.getKey());
        }
        for (Object observer : stale) registry.removeObserver((LifecycleObserver) observer);
    }

    @Test
    public void foregroundLoadsThenShowsThroughAdapter() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        dropEarlierApplications(app);
        // Starts the manifest's providers before any activity, as Android would, so any lifecycle
        // setup they do is already in place.
        AppStart.startProviders();
        MyApplication.AppOpenAdManager m = app.appOpenAdManager;
        Method find = Lifecycling.class.getDeclaredMethod("lifecycleEventObserver", Object.class);
        find.setAccessible(true);
        // This class name shows the application is wrapped through the generated
        // MyApplication_LifecycleAdapter.
        assertEquals("SingleGeneratedAdapterObserver", find.invoke(null, app).getClass().getSimpleName());

        // Observers run in the order added, so this one sees the state right after onMoveToForeground.
        List<String> seen = new ArrayList<>();
        LifecycleEventObserver probe = (o, e) -> {
            if (e == Lifecycle.Event.ON_START) {
                seen.add(m.loadingAd + " " + m.showingAd + " " + m.appOpenAd);
            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(probe);
        ActivityController<GKAdActivity> c = Robolectric.buildActivity(GKAdActivity.class).setup();
        assertSame(c.get(), app.currentActivity);
        // At the first ON_START a load is under way and no ad is held yet. By the time setup
        // returns, the load has finished with an ad.
        assertEquals(List.of("true false null"), seen);
        assertFalse(m.loadingAd);
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);

        toBackground(c);
        assertFalse(m.showingAd);
        // Restarting raises ON_START again, and because a fresh ad is held, the manager shows that
        // ad instead of loading.
        c.restart();
        idle();
        assertEquals(List.of("true false null", "false true " + first), seen);
        // Dismissed: cleared, and the next load has already answered with a new ad.
        assertFalse(m.showingAd);
        assertFalse(m.loadingAd);
        assertNotNull(m.appOpenAd);
        assertNotSame(first, m.appOpenAd);
        toBackground(c);
        // Removes the probe because the ProcessLifecycleOwner singleton outlives this test.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(probe);
    }

    @Test
    public void adapterCallsOncePerLoggerAndAdRules() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.AppOpenAdManager m = app.appOpenAdManager;
        Activity a = Robolectric.buildActivity(GKAdActivity.class).setup().get();
        assertSame(a, app.currentActivity);

        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // The first call passes true as the third argument. The assertion after ON_STOP shows
        // these two calls started no load.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_STOP, false, logger);
        assertFalse(m.loadingAd);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        assertTrue(m.loadingAd);
        m.loadingAd = false;
        // The same logger has already approved the ON_START handler, so this repeat is skipped and
        // loadingAd stays false.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        assertFalse(m.loadingAd);
        idle();
        AppOpenAd old = m.appOpenAd;
        assertNotNull(old);

        // Older than four hours: not shown; the listener runs at once and a new load starts.
        int[] calls = new int[2];
        // Moves the load time back 14,460,000 ms, one minute past the four-hour limit.
        m.loadTime -= FOUR_HOURS + 60000;
        assertFalse(m.isAdAvailable());
        m.showAd(a, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertFalse(m.showingAd);
        assertTrue(m.loadingAd);
        idle();
        assertNotSame(old, m.appOpenAd);

        // Just under four hours: shown. No second show meanwhile, and currentActivity stays.
        m.loadTime -= FOUR_HOURS - 60000;
        // The line above ages the fresh ad by 14,340,000 ms, one minute short of the limit, so the
        // ad still counts as available.
        calls[0] = 0;
        m.showAd(a, () -> calls[0]++);
        assertTrue(m.showingAd);
        // A second showAd while an ad is showing must never call its listener.
        m.showAd(a, () -> calls[1]++);
        // An activity created during the show must not replace currentActivity; the next one after
        // dismissal does.
        Robolectric.buildActivity(GKAdActivity.class).setup();
        assertSame(a, app.currentActivity);
        idle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertFalse(m.showingAd);
        Activity d = Robolectric.buildActivity(GKAdActivity.class).setup().get();
        assertSame(d, app.currentActivity);
    }
}
