/*
 * Shows a fixed list of seventeen months in a vertical RecyclerView and opens the tapped month's
 * content in WebViewActivity. onCreate sets up the drawer, starts Mobile Ads initialization whose
 * callback requests an interstitial, fills the months list and attaches a ChapterTouchListener.
 * Its click handler maps the row position to a chapter key in chapterName and then calls
 * openChapter, which depends on that field being set. openChapter checks for a network, then
 * either shows the loaded interstitial and opens the chapter when it is dismissed, or opens the
 * chapter at once; without a network it only shows a toast. The drawer menu built in
 * setupNavigation starts sharing, feedback, store and info screens and then closes the drawer.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.NameItem;
import ui.VerticalCategoryAdapter;
import ui.WorldCaSelectionCallback;

/**
 * Lets the user choose one month of current affairs from a vertical recycler view.
 * Tapping a month opens its content in WebViewActivity, showing an interstitial ad first
 * when one is loaded.
 */
public class WorldCaSelection extends MainActivity {

    public static final int initialPosition = 0;

    /**
     * Null whenever there is no ad to show; openChapter then starts WebViewActivity straight away,
     * and the shown-ad callback below sets it back to null.
     */
    public InterstitialAd interstitialAd;

    public RecyclerView recyclerView;
    /**
     * Created in onCreate over the months list, before that list has any entries.
     */
    public VerticalCategoryAdapter adapter;
    /**
     * Backing list for the adapter; its order must match the case numbers in the click handler,
     * since a row's position picks the chapter key.
     */
    public List<NameItem> months = new ArrayList<NameItem>();

    /**
     * Set by onClick just before openChapter runs. When an ad comes first, it is read on dismissal
     * callback, so it holds whatever the latest tap left.
     */
    public String chapterName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupNavigation, whose findViewById calls for the toolbar,
        // drawer and navigation view search this layout.
        setContentView(R.layout.activity_world_ca_selection);
        setTitle("Everyday Current Affairs");

        setupNavigation();

        // Initialization runs asynchronously and the interstitial is requested only from its
        // completion callback, so right after onCreate interstitialAd can still be null and a tap
        // then opens the chapter without an ad.
        MobileAds.initialize(WorldCaSelection.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per adapter reported by the SDK, with its description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // %d needs getLatency() to be integral; any other type makes String.format
                    // throw.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(),
                            status.getLatency()));
                }
                // Start loading ads here...
                AdRequest adRequest = new AdRequest.Builder().build();

                // The load result goes to WorldCaSelectionCallback, which is given this activity;
                // openChapter shows an ad only once interstitialAd holds one.
                InterstitialAd.load(WorldCaSelection.this, getString(R.string.admobinterstitial),
                        adRequest, new WorldCaSelectionCallback(WorldCaSelection.this));

            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.idRecyclerViewVerticalList);

        // Draws a divider line between consecutive rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        // initialize vertical adapter
        adapter
                = new VerticalCategoryAdapter(months, getApplicationContext());

        // add linear layout manager
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        // A vertical, non-reversed LinearLayoutManager lays out one row per month from top to
        // bottom.
        recyclerView.setLayoutManager(verticalLayoutManager);

        // attach the adapter to the list
        recyclerView.setAdapter(adapter);

        // Row labels; they are added below in the same order as the keys in the click handler's
        // switch.
        NameItem may2020 = new NameItem("May 2020");
        NameItem june2020 = new NameItem("June 2020");
        NameItem july2020 = new NameItem("July 2020");
        NameItem august2020 = new NameItem("August 2020");
        NameItem september2020 = new NameItem("September 2020");
        NameItem october2020 = new NameItem("October 2020");
        NameItem november2020 = new NameItem("November 2020");
        NameItem december2020 = new NameItem("December 2020");
        NameItem january2021 = new NameItem("January 2021");
        NameItem february2021 = new NameItem("February 2021");
        NameItem march2021 = new NameItem("March 2021");
        NameItem april2021 = new NameItem("April 2021");
        NameItem may2021 = new NameItem("May 2021");
        NameItem june2021 = new NameItem("June 2021");
        NameItem july2021 = new NameItem("July 2021");
        NameItem august2021 = new NameItem("August 2021");
        NameItem september2021 = new NameItem("September 2021");

        // Add order fixes each row's position: the first add is position 0 and the seventeenth is
        // position 16, the last case the click handler accepts.
        months.add(may2020);
        months.add(june2020);
        months.add(july2020);
        months.add(august2020);
        months.add(september2020);
        months.add(october2020);
        months.add(november2020);
        months.add(december2020);
        months.add(january2021);
        months.add(february2021);
        months.add(march2021);
        months.add(april2021);
        months.add(may2021);
        months.add(june2021);
        months.add(july2021);
        months.add(august2021);
        months.add(september2021);

        // The rows are added after the adapter was attached, so the adapter is told its data
        // changed in order to draw them.
        adapter.notifyDataSetChanged();

        // click listener for the list items
        recyclerView.addOnItemTouchListener(

                // adding on touch listener for recycler view
                new ChapterTouchListener(
                        getApplicationContext(),
                        recyclerView,
                        new ChapterTouchListener.ChapterClickListener() {

                            // position comes from ChapterTouchListener and may be -1 when the
                            // adapter position is not known.
                            @Override
                            public void onClick(View view, final int position) {
                                // Maps each row position to the chapter key later sent to
                                // WebViewActivity; for example a tap on the last row, position 16,
                                // sets the key of that month and then falls through to
                                // openChapter.
                                switch (position) {
                                    case 0:
                                        chapterName = "may20";
                                        break;
                                    case 1:
                                        chapterName = "june20";
                                        break;
                                    case 2:
                                        chapterName = "july20";
                                        break;
                                    case 3:
                                        chapterName = "august20";
                                        break;
                                    case 4:
                                        chapterName = "september20";
                                        break;
                                    case 5:
                                        chapterName = "october20";
                                        break;
                                    case 6:
                                        chapterName = "november20";
                                        break;
                                    case 7:
                                        chapterName = "december20";
                                        break;
                                    case 8:
                                        chapterName = "january21";
                                        break;
                                    case 9:
                                        chapterName = "february21";
                                        break;
                                    case 10:
                                        chapterName = "march21";
                                        break;
                                    case 11:
                                        chapterName = "april21";
                                        break;
                                    case 12:
                                        chapterName = "may21";
                                        break;
                                    case 13:
                                        chapterName = "june21";
                                        break;
                                    case 14:
                                        chapterName = "july21";
                                        break;
                                    case 15:
                                        chapterName = "august21";
                                        break;
                                    case 16:
                                        chapterName = "september21";
                                        break;
                                    // Any other value, such as -1 or a position past the
                                    // seventeenth row, returns without changing chapterName or
                                    // opening anything.
                                    default:
                                        return;
                                }
                                // openChapter takes no arguments, so it works from the chapterName
                                // just set above.
                                openChapter();
                            }

                        }
                )
        );
    }

    /**
     * Opens the selected chapter in WebViewActivity. When an interstitial ad is loaded it is
     * shown first. Without an internet connection only a message is shown.
     */
    public void openChapter() {
      
        // check for internet connection
        boolean connected = false;
        // If getSystemService gives null, connected stays false and only the toast is shown.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // Before VERSION_CODES.Q (API 29) the older active-network info is read; from Q on,
            // the capabilities of the active network are queried.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {

                // getActiveNetworkInfo is deprecated, so the warning is suppressed on this one
                // local variable only.
                @SuppressWarnings("deprecation")
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                // No active network gives null here, which counts as not connected.
                if ((networkInfo != null) && networkInfo.isConnected()) {
                    connected = true;
                }
            } else {
                
                // get network capabilities to verify active network
                NetworkCapabilities networkCapabilities
                        = connectivityManager.getNetworkCapabilities(
                        connectivityManager.getActiveNetwork()
                );
                // Null capabilities leave connected false. Only the transport type is checked:
                // cellular, Wi-Fi or Ethernet counts as connected, and any other transport does
                // not.
                if (networkCapabilities != null) {
                    connected
                            = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    )
                            || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    )
                            || (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET)
                    );
                }
            }
        }

        // Three outcomes: no network shows a toast, a loaded ad is shown with the chapter opened
        // after it closes, and otherwise the chapter opens at once.
        if (connected) {
            // Example with an ad loaded: show() runs, onAdShowedFullScreenContent clears the
            // field, and on close the chapter opens; the next tap then opens directly unless a new
            // ad has been assigned to interstitialAd.
            if (interstitialAd != null) {
                interstitialAd.show(WorldCaSelection.this);

                // With an ad present, the chapter opens only on dismissal in this listener, not right
                // after show() returns.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clear the reference so the ad is not shown a second time.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // preparing the intent
                        Intent intent = new Intent(WorldCaSelection.this, WebViewActivity.class);
                        // Same extra key as the no-ad path below, so WebViewActivity receives the
                        // chapter the same way on both paths.
                        intent.putExtra("chName", chapterName);
                        startActivity(intent);
                    }
                });
            } else {
                // preparing the intent
                Intent intent = new Intent(WorldCaSelection.this, WebViewActivity.class);
                // Without a loaded ad the chapter opens at once, with its key under the extra name
                // chName.
                intent.putExtra("chName", chapterName);
                startActivity(intent);
            }
        } else {
            // A short toast is the only response without a network; the tap is not retried.
            Toast.makeText(WorldCaSelection.this,
                    "Please enable Internet Connection to Continue", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // closes the drawer if it is open, otherwise goes back as usual
    @Override
    public void onBackPressed() {
       
        // drawerLayout is not declared in this class; it is assigned in setupNavigation, which
        // onCreate calls before any back press can arrive.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the toolbar, the navigation drawer and the actions of the drawer's menu items.
     */
    @Override
    public void setupNavigation() {
        // The toolbar becomes the action bar first, since the drawer toggle below is bound to it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // App Drawer Code
        drawerLayout = findViewById(R.id.drawer_layout);
       
        // The two string resources are the accessibility descriptions for opening and closing the
        // drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                /* opendrawer description */ R.string.drawer_open,
                /* closedrawer description */ R.string.drawer_close);
        // Registering the toggle as a drawer listener lets its icon follow the drawer as it
        // slides.
        drawerLayout.addDrawerListener(toggle);
        
        // syncState matches the toggle icon to whether the drawer is currently open.
        toggle.syncState();

        // Drawer Item click listeners
        NavigationView navigationView
                = findViewById(R.id.nav_view);

        // show icons on the left of name in drawer
        navigationView.setItemIconTintList(null);
        navigationView.
                setNavigationItemSelectedListener(
                        new NavigationView.OnNavigationItemSelectedListener() {
                            @Override
                            public boolean onNavigationItemSelected(MenuItem item) {
                                Intent intent;
                                // Every path out of this labeled block reaches closeDrawer: the
                                // plain breaks leave only the switch, and the labeled break in
                                // default leaves the block, so every item closes the drawer and
                                // returns true.
                                return_statement:
                                {
                                    switch (item.getItemId()) {

                                        case R.id.share:

                                            // shareApp is not declared in this class; it comes
                                            // from a superclass.
                                            shareApp();
                                            break;

                                        case R.id.privacypolicy:
                                            // The intent is built with the application context,
                                            // but it is started from this activity.
                                            intent = new Intent(
                                                    getApplicationContext(), PrivacyPolicy.class);
                                            startActivity(intent);
                                            break;

                                        case R.id.feedback:
                                            // ACTION_SENDTO is tried with the Gmail package first;
                                            // resolveActivity returns null when no activity in
                                            // that package can handle it.
                                            intent
                                                    = new Intent(Intent.ACTION_SENDTO);

                                            //First intent to send email only from gmail app
                                            intent.setPackage("com.google.android.gm");

                                            if (intent.resolveActivity(getPackageManager())
                                                    == null) {

                                                //Second Choice --- Send using other apps
                                                intent.setPackage(null);
                                                // Fallback: no package restriction and a mailto:
                                                // URI, so any app that handles mailto can send the
                                                // message.
                                                intent.setData(Uri.parse("mailto:"));
                                            }

                                            // The extras go with the intent to the chooser below,
                                            // the only launch.
                                            intent
                                                    .putExtra(
                                                            Intent.EXTRA_EMAIL,
                                                            new String[]{
                                                                    "feedback@mail.example"
                                                            });
                                            // Subject and a short template body are prefilled for
                                            // the user to edit.
                                            intent
                                                    .putExtra(
                                                            Intent.EXTRA_SUBJECT,
                                                            "Everyday Current Affairs Feedback");
                                            intent
                                                    .putExtra(
                                                            Intent.EXTRA_TEXT,
                                                            "Your Name:\n\n"
                                                                    + "Write Message Here\n");

                                            // The intent is launched through a chooser with an
                                            // email title.
                                            startActivity(Intent.createChooser(
                                                    intent, "Email via..."));
                                            break;

                                        case R.id.about:
                                            intent = new Intent(
                                                    getApplicationContext(), About.class);
                                            startActivity(intent);
                                            break;

                                        case R.id.rate:
                                            // Tries the Play Store app first, through a market URI
                                            // built from this app's package name.
                                            try {
                                                intent =
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(
                                                                        "market://details?id="
                                                                                + getPackageName()));
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                // ActivityNotFoundException means no app handles
                                                // market URIs, so the same listing opens as a web
                                                // page instead.
                                                intent =
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(
                                                                        new StringBuilder("https://play.google.com/store/apps/details?id=")
                                                                                .append(getPackageName()).append("")
                                                                                .toString()));
                                                startActivity(intent);
                                            }
                                            break;

                                        case R.id.moreapps:
                                            try {
                                                // Same pattern as rate: the store app's publisher
                                                // search first, then a web page when no app handles
                                                // the market URI.
                                                startActivity(
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(
                                                                        "market://search?q=pub:Sample+Publisher")));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(
                                                        new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(
                                                                        "http://play.google.com/store/apps/developer?id=Sample+Publisher")));
                                            }
                                            break;

                                        default:
                                            // Unknown item ids leave the labeled block, and
                                            // execution still continues at closeDrawer.
                                            break return_statement;
                                    }
                                }
                                // Closing the drawer after each action keeps it from staying open
                                // behind the screen or app that was just started.
                                drawerLayout.closeDrawer(GravityCompat.START);
                                return true;
                            }
                        });
    }
}
