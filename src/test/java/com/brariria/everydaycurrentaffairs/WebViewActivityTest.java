/*
 * Robolectric tests of WebViewActivity. They cover loading a bundled page with its banner,
 * ignoring long presses, the Exit/Retry dialog when offline or on network loss, and registering
 * and later removing the network callback. They also cover drawer feedback, search filtering of
 * MainActivity's static adapter, and the timed rewarded-ad countdown. Each test starts online
 * through the @Before method; offline cases clear the active network before or after start. start
 * and open build the activity with a "chName" extra and idle the looper. advance moves virtual
 * time so the countdown's timed steps can be traced.
 */
package com.brariria.everydaycurrentaffairs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import ui.WebViewNetworkCallback;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void online() {
        // Every test begins with a connected Wi-Fi network; tests that need to be offline
        // overwrite it with null.
        shadowOf(cm()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Returns the controller rather than the activity so tests can pause, resume or destroy it.
     */
    private static ActivityController<WebViewActivity> start(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("chName", page);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static WebViewActivity open(String page) {
        return start(page).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static ConnectivityManager cm() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Checks that the latest dialog is showing, with Exit as its positive button and Retry as its
     * negative one.
     */
    private static AlertDialog lostDialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Exit", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Retry", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return d;
    }

    /**
     * Scans every captured log message for the given substring.
     */
    private static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(part)) return true;
        }
        return false;
    }

    @Test
    public void pageOpensOnItsAssetWithBannerAndSwallowedLongPress() {
        WebViewActivity a = open("vip");
        assertEquals("file:///android_asset/impPersonnels.htm", shadowOf(a.webView).getLastLoadedUrl());
        FrameLayout container = a.findViewById(R.id.ad_view_container);
        // The banner container holds exactly one child, the activity's own AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertSame(a.adView, container.getChildAt(0));
        QuizTest.layOut(a.getWindow().getDecorView());
        // Robolectric's WebView keeps no frame from layout(), so its measured height is read.
        assertTrue("the page gets room above the banner", a.webView.getMeasuredHeight() > 0);
        assertFalse(a.webView.isLongClickable());
        // The long-click listener returns true, so it consumes the press, and no dialog follows.
        assertTrue(shadowOf(a.webView).getOnLongClickListener().onLongClick(a.webView));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStartShowsDialogWhoseRetryChecksAgainAndExitFinishes() {
        shadowOf(cm()).setActiveNetworkInfo(null);
        WebViewActivity a = open("vip");
        // Starting offline registers no network callback; the lost-network dialog is shown
        // directly.
        assertTrue(shadowOf(cm()).getNetworkCallbacks().isEmpty());
        AlertDialog first = lostDialog();
        // Retry while still offline produces a new dialog instance and keeps the activity running;
        // Exit then finishes it.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog second = lostDialog();
        assertNotSame(first, second);
        assertFalse(a.isFinishing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void lostNetworkCallbackShowsDialogUntilDestroy() {
        ActivityController<WebViewActivity> controller = start("pakdays");
        WebViewActivity a = controller.get();
        assertNull(ShadowDialog.getLatestDialog());
        WebViewNetworkCallback callback = null;
        // Picks out the app's callback among those registered, so loss can be simulated by calling
        // onLost directly.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm()).getNetworkCallbacks()) {
            if (c instanceof WebViewNetworkCallback) callback = (WebViewNetworkCallback) c;
        }
        assertSame(a, callback.activity);
        // The network is cleared before onLost is called, so the dialog appears while the activity
        // still sees no connection.
        shadowOf(cm()).setActiveNetworkInfo(null);
        callback.onLost(cm().getActiveNetwork());
        idle();
        lostDialog();
        controller.destroy();
        // Destroying the activity leaves no callbacks registered.
        assertTrue(shadowOf(cm()).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void drawerFeedbackSendsOneMailChooser() {
        WebViewActivity a = open("vip");
        NavigationView nav = a.findViewById(R.id.nav_view);
        MainActivityTest.feedbackSendsOneMailChooser(a, nav.getMenu());
    }

    @Test
    public void searchFiltersHomeTopicsAndCloseShowsFirstTopic() {
        // MainActivity is set up first so that its static adapter and item list exist for the
        // search to filter.
        Robolectric.buildActivity(MainActivity.class).setup();
        WebViewActivity a = open("vip");
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "superl" leaves exactly one item, the superlatives topic; clearing the query and closing
        // the search leaves one item named after the first topic's list.
        search.setQuery("superl", false);
        assertEquals(1, MainActivity.mAdapter.getItemCount());
        assertEquals(a.getString(R.string.superlatives), MainActivity.mAdapter.items.get(0).name);
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(1, MainActivity.mAdapter.getItemCount());
        assertEquals(MainActivity.recyclerViewItems.get(0).topicList, MainActivity.mAdapter.items.get(0).name);
    }

    /**
     * Requires a held rewarded ad. The dialog is absent after 9 s but present after 10.1 s, so it
     * opens between those two points.
     */
    private static AdDialogFragment countdownDialog(WebViewActivity a) {
        assertNotNull(a.rewardedAd);
        advance(9_000);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
        advance(1_100);
        return (AdDialogFragment) a.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
    }

    @Test
    public void rewardedCountdownShowsDialogThenAdAndLogsReward() {
        ActivityController<WebViewActivity> controller = start("vip");
        WebViewActivity a = controller.get();
        // onPause drops the held ad; the resumed countdown gets a new one.
        controller.pause().resume();
        idle();
        AdDialogFragment dialog = countdownDialog(a);
        assertTrue(dialog.getDialog().isShowing());
        // One more second brings the countdown text down to 4; a further 4.1 s logs the reward and
        // clears the held ad.
        advance(1_000);
        TextView timer = dialog.getDialog().findViewById(R.id.timer);
        assertEquals(String.format(a.getString(R.string.video_starting_in_text), 4), timer.getText().toString());
        assertFalse(logged("The user earned the reward."));
        advance(4_100);
        assertTrue(logged("The user earned the reward."));
        assertNull(a.rewardedAd);
    }

    @Test
    public void cancellingCountdownLogsSkippedAndShowsNoAd() {
        WebViewActivity a = open("vip");
        AdDialogFragment dialog = countdownDialog(a);
        // Cancelling logs "skipped", no reward follows even after 6 s, and the held ad is kept.
        dialog.getDialog().cancel();
        idle();
        assertTrue(logged("skipped"));
        advance(6_000);
        assertFalse(logged("The user earned the reward."));
        assertNotNull(a.rewardedAd);
    }
}
