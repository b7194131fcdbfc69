/*
 * Robolectric tests that open the selection screens and tap their list rows or buttons. Each test
 * checks that the started intent carries the expected "chName" key, and that WebViewActivity loads
 * a bundled asset for that key which really exists. The helpers share the main looper: idle
 * advances it, tap scrolls a row into place before touching it, and page builds the target
 * activity and reads back the URL it loaded. The offline cases switch the network off through
 * MainActivityTest.network. They then expect a toast and no started activity.
 */
package com.brariria.everydaycurrentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** Also lets a tap stand apart from the one before, so the gesture detector sees no double tap. */
    static void idle() {
        // Runs every task posted to the main looper, including delayed ones that fall due within
        // the next 400 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Opens the intent's page in WebViewActivity and returns the asset it loads, which must exist. */
    static String page(Intent intent) throws IOException {
        // Only create() is run, and the loaded URL is read straight after it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).create().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        // open throws IOException for an asset that is not bundled, which fails the calling test;
        // the stream is closed at once because only its existence matters.
        page.getAssets().open(asset).close();
        return asset;
    }

    /**
     * Scrolls first and idles so the row at that position is bound; otherwise
     * findViewHolderForAdapterPosition returns null and the lookup throws.
     */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and sit 5 px inside the row's top-left corner, so the
        // list sees a single quick tap on that row.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getLeft() + 5, row.getTop() + 5, 0));
        }
    }

    @Test
    public void worldCaMonthsOpenTheirOwnPagesInListOrder() throws IOException {
        WorldCaSelection activity = Robolectric.buildActivity(WorldCaSelection.class).setup().get();
        idle();
        // Seventeen keys in adapter order; the count check below ties them to the list size.
        String[] keys = {"may20", "june20", "july20", "august20", "september20", "october20", "november20",
                "december20", "january21", "february21", "march21", "april21", "may21", "june21", "july21",
                "august21", "september21"};
        assertEquals(keys.length, activity.recyclerView.getAdapter().getItemCount());

        assertNotNull("the interstitial loads at start", activity.interstitialAd);
        tap(activity.recyclerView, 0);
        // The first tap happens while the interstitial is held, so nothing starts at once; the
        // intent appears only after the looper idles.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertEquals("may20", shadowOf(activity).getNextStartedActivity().getStringExtra("chName"));

        Set<String> assets = new HashSet<>();
        for (int i = 0; i < keys.length; i++) {
            // Later taps are read straight after dispatch, with no idle, so these starts are not
            // deferred.
            tap(activity.recyclerView, i);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(keys[i], sent.getStringExtra("chName"));
            String asset = page(sent);
            // The asset name must contain the key's first three letters and end with its last two
            // characters plus ".htm"; for "may20" that means containing "may" and ending in
            // "20.htm".
            assertTrue(asset + " is the page of " + keys[i], asset.toLowerCase().contains(keys[i].substring(0, 3))
                    && asset.endsWith(keys[i].substring(keys[i].length() - 2) + ".htm"));
            assets.add(asset);
        }
        // Equal sizes prove that no two months open the same asset.
        assertEquals(keys.length, assets.size());

        MainActivityTest.feedbackSendsOneMailChooser(activity,
                ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu());

        // -1 is passed in place of a transport type, after which taps are expected to produce the
        // offline toast.
        MainActivityTest.network(-1);
        tap(activity.recyclerView, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please enable Internet Connection to Continue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectionScreensOpenTheirPagesAfterTheInterstitialOrToastOffline() throws IOException {
        // Each row gives the screen class, the button id, the expected "chName" extra and the
        // expected asset name.
        Object[][] screens = {
                {PakGovtSelection.class, R.id.buttonCurrentPakGovt, "pakgovt", "currentPakGovt.htm"},
                {PakGovtSelection.class, R.id.buttonPakDays, "pakdays", "pakDays.htm"},
                {IndiaGovtSelection.class, R.id.buttonCurrentIndiaGovt, "indiagovt", "currentIndiaGovt.htm"},
                {IndiaGovtSelection.class, R.id.buttonIndiaDays, "indiadays", "indiaDays.htm"},
                {Superlatives.class, R.id.buttonPakSuperlatives, "paksuperlatives", "pkSuperlatives.htm"},
                {Superlatives.class, R.id.buttonWorldSuperlatives, "worldsuperlatives", "WorldSuperlatives.htm"},
                {Superlatives.class, R.id.buttonIndiaSuperlatives, "indiasuperlatives", "indiaSuperlatives.htm"}};
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            idle();
            View button = activity.findViewById((Integer) screen[1]);
            button.performClick();
            // Idling lets a start that waits on the interstitial go through before the intent is
            // read.
            idle();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen[2], sent.getStringExtra("chName"));
            assertEquals(screen[3], page(sent));

            MainActivityTest.network(-1);
            button.performClick();
            idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Internet Connection to"));
            // Wi-Fi is restored so that the next screen in the table starts online again.
            MainActivityTest.network(NetworkCapabilities.TRANSPORT_WIFI);
        }
    }

    @Test
    public void homePagesOpenTheirAssets() throws IOException {
        // These keys are opened directly in WebViewActivity, with no selection screen in front.
        for (String[] key : new String[][]{{"worldcountries", "worldCountries.htm"}, {"vip", "impPersonnels.htm"}}) {
            assertEquals(key[1], page(new Intent().putExtra("chName", key[0])));
        }
    }

    @Test
    public void aboutPrivacyAndGkScreensShowTheirContent() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.textViewVersion)).getText().toString().contains("1.0"));
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView web = policy.findViewById(R.id.privacyPolicyWebview);
        // The privacy screen loads a fixed remote page rather than a bundled asset.
        assertEquals("https://policy.example/privacy", shadowOf(web).getLastLoadedUrl());
        GKAdActivity gk = Robolectric.buildActivity(GKAdActivity.class).setup().get();
        assertTrue(((TextView) gk.findViewById(R.id.textViewGKAd)).getText().toString().contains("GK Encyclopedia"));
    }
}
