/*
 * Robolectric tests of the home screen. They build MainActivity, click its buttons and drawer
 * items, and take the next started intent from the activity shadow to see where each action leads.
 * A shadowed ConnectivityManager decides whether the network checks pass. The rewarded-ad test
 * shows that a held ad delays navigation until the ad is dismissed.
 */
package com.brariria.everydaycurrentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Gives the active network the transport, or no capabilities at all when transport is -1. */
    static void network(int transport) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities make the active network look absent; otherwise it has exactly the one
        // transport given.
        NetworkCapabilities caps = null;
        if (transport >= 0) {
            caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(transport);
        }
        // Changes the active network's capabilities for the rest of the test, so later checks see
        // this setting.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling finishes work posted during setup, including the rewarded-ad load that the tests
        // expect.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent clickAndNext(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing. Each call also consumes the intent it
        // returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Feedback starts one mail chooser: for any mail app while Gmail is missing, then for Gmail. */
    static void feedbackSendsOneMailChooser(Activity activity, Menu menu) {
        Intent gmail = new Intent(Intent.ACTION_SENDTO).setPackage("com.google.android.gm");
        // Round one has no resolver for the intent with the set package and expects no package.
        // The end of round one registers a resolver, so round two expects the mail intent to be
        // bound to that package.
        for (String expectedPackage : new String[]{null, gmail.getPackage()}) {
            menu.performIdentifierAction(R.id.feedback, 0);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals(expectedPackage, mail.getPackage());
            // Each feedback action must start exactly one activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
            ResolveInfo compose = new ResolveInfo();
            compose.activityInfo = new ActivityInfo();
            compose.activityInfo.packageName = gmail.getPackage();
            compose.activityInfo.name = "Compose";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(gmail, compose);
        }
    }

    @Test
    public void startShowsToolbarDrawerButtonsAndTheFirstTopic() {
        MainActivity activity = home();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.drawerLayout);
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertEquals(activity.getString(R.string.world_ca),
                ((TextView) activity.findViewById(R.id.buttonWorldCA)).getText().toString());
        RecyclerView topics = activity.findViewById(R.id.recyclerViewTopics);
        assertEquals(1, topics.getAdapter().getItemCount());
        // recyclerViewItems is static, so its size of 7 is read from the class, not from the
        // instance.
        assertEquals(7, MainActivity.recyclerViewItems.size());
    }

    @Test
    public void sectionButtonWithAnAdHeldOpensItsScreenFromTheDismissal() {
        MainActivity activity = home();
        assertNotNull("the rewarded ad loads at start", activity.rewardedAd);
        activity.findViewById(R.id.buttonWorldCAQuiz).performClick();
        // Nothing starts on the click itself. The screen opens only after idling lets the ad's
        // dismissal run, and the held ad is then cleared.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CategoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.rewardedAd);
    }

    @Test
    public void sectionButtonsOpenTheirScreensOrToastWhenOffline() {
        MainActivity activity = home();
        // With the ad cleared, each button is expected to navigate at once, without an ad step.
        activity.rewardedAd = null;
        assertEquals(WorldCaSelection.class.getName(), clickAndNext(activity, R.id.buttonWorldCA).getComponent().getClassName());
        assertEquals("worldcountries", clickAndNext(activity, R.id.buttonWorldCountries).getStringExtra("chName"));
        assertEquals("vip", clickAndNext(activity, R.id.buttonVip).getStringExtra("chName"));
        assertEquals(PakGovtSelection.class.getName(), clickAndNext(activity, R.id.buttonPkGovt).getComponent().getClassName());
        assertEquals(Superlatives.class.getName(), clickAndNext(activity, R.id.buttonSuperlatives).getComponent().getClassName());

        // From here on, the active network has no capabilities.
        network(-1);
        for (int id : new int[]{R.id.buttonWorldCountries, R.id.buttonVip, R.id.buttonPkGovt, R.id.buttonSuperlatives}) {
            // Resetting first makes sure the latest toast comes from this click alone.
            ShadowToast.reset();
            assertNull(clickAndNext(activity, id));
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Internet Connection to Continue"));
        }
        // India government and the world CA list open without a network check.
        assertEquals(IndiaGovtSelection.class.getName(), clickAndNext(activity, R.id.buttonIndiaGovt).getComponent().getClassName());
        assertEquals(WorldCaSelection.class.getName(), clickAndNext(activity, R.id.buttonWorldCA).getComponent().getClassName());
    }

    @Test
    public void networkChecksCountOnlyTheirTransports() {
        Context context = RuntimeEnvironment.getApplication();
        // A null context counts as no connection.
        assertFalse(MainActivity.isNetworkConnected(null));
        network(NetworkCapabilities.TRANSPORT_ETHERNET);
        assertTrue(MainActivity.isNetworkConnected(context));
        network(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        // isNetworkConnected does not accept a bluetooth transport, while isNetworkAvailable still
        // reports true for it.
        assertFalse(MainActivity.isNetworkConnected(context));
        assertTrue(CategoriesActivity.isNetworkAvailable(context));
        network(-1);
        // In this test, only null capabilities make isNetworkAvailable false.
        assertFalse(CategoriesActivity.isNetworkAvailable(context));
    }

    @Test
    public void homeExtrasRateAndDownloadGkOpenTheStore() {
        MainActivity activity = home();
        assertEquals("market://details?id=" + activity.getPackageName(),
                clickAndNext(activity, R.id.buttonRate).getDataString());
        // Rate uses the market scheme, while Download GK is expected to use a web store link.
        assertTrue(clickAndNext(activity, R.id.buttonDownloadGk).getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void backClosesAnOpenDrawerElseFinishes() {
        MainActivity activity = home();
        // Passing false opens the drawer without animation, so its state changes at once.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.drawerLayout.closeDrawer(Gravity.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsSendTheirIntents() {
        MainActivity activity = home();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        String[][] expected = {
                {"about", About.class.getName()}, {"privacypolicy", PrivacyPolicy.class.getName()},
                {"rate", "market://details?id=" + activity.getPackageName()},
                {"moreapps", "market://search?q=pub:Sample+Publisher"}};
        for (String[] item : expected) {
            // Menu ids are looked up by resource name, because the table lists names.
            int id = activity.getResources().getIdentifier(item[0], "id", activity.getPackageName());
            nav.getMenu().performIdentifierAction(id, 0);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            // Describes the intent by its component class, else its data URI, else its action, to
            // match the three kinds of expected values.
            String seen = sent.getComponent() != null ? sent.getComponent().getClassName()
                    : sent.getData() != null ? sent.getDataString() : sent.getAction();
            assertEquals(item[1], seen);
        }
        feedbackSendsOneMailChooser(activity, nav.getMenu());
        // The drawer's Share item and the home Share button send the same text/plain chooser.
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        // Each getNextStartedActivity call consumes an intent, so the drawer's share intent is
        // taken before the button is clicked.
        Intent fromDrawer = shadowOf(activity).getNextStartedActivity();
        Intent fromButton = clickAndNext(activity, R.id.buttonShare);
        for (Intent chooser : new Intent[]{fromDrawer, fromButton}) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Current Affairs are updated daily."));
        }
    }
}
