/*
 * Shows one bundled HTML page, chosen by the "chName" extra, in a zoomable WebView with a drawer
 * menu, a window that blocks screen capture, a bottom banner ad and a rewarded interstitial
 * offered after a countdown. onCreate checks connectivity, registers a network callback, sets up
 * the WebView and drawer, starts Mobile Ads initialization (whose callback loads the banner and
 * the rewarded ad), starts a 10-second countdown and loads the page. onPause and onResume stop and
 * restart that countdown from the seconds left, drop and re-request the rewarded ad and rebuild
 * the banner; onDestroy unregisters the callback. The search menu filters the list held in
 * MainActivity's static fields.
 */
package com.brariria.everydaycurrentaffairs;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.DrawerNavigationListener;
import ui.WebViewCloseListener;
import ui.WebViewLongClickListener;
import ui.WebViewNetworkCallback;
import ui.WebViewRetryListener;

public class WebViewActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Rebuilt on every loadBannerAd call; null until the first banner has been created.
     */
    public AdView adView;
    /**
     * Assigned inside the ads initialization callback, so it stays null until that callback runs;
     * onResume checks this before loading a banner.
     */
    public FrameLayout adContainer;
    /**
     * Set by the countdown's onFinish; once true, onResume no longer restarts the countdown, so
     * the reward offer is made at most once per countdown run.
     */
    public boolean timerFinished;
    /**
     * Set by onPause and cleared when onResume restarts the countdown, so a resume without a
     * preceding pause does not start a second timer.
     */
    public boolean timerPaused;
    /**
     * Whole seconds left on the countdown, rounded up on every tick; onResume restarts from this
     * value.
     */
    public long remainingSeconds;
    /**
     * True from the moment a rewarded ad request is sent until either load callback reports back.
     */
    public boolean rewardedAdLoading;
    public WebViewNetworkCallback networkCallback;

    /**
     * The loaded rewarded ad, or null while none is loaded; loadRewardedAd only sends a request
     * when this is null.
     */
    public RewardedInterstitialAd rewardedAd;
    /**
     * The one active countdown; startRewardCountdown cancels any previous timer before replacing
     * it.
     */
    public CountDownTimer countDownTimer;

    public boolean interstitialShown = false;

    public WebView webView;
    public DrawerLayout drawerLayout;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "ObsoleteSdkInt"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // When there is no connection, checkInternetConnection shows the Exit/Retry dialog and
        // returns false, so no callback is registered and networkCallback stays null, which
        // onDestroy relies on.
        if (checkInternetConnection()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                // registerNetworkCallback needs API 21, hence the LOLLIPOP check. The callback is
                // handed this activity, and onDestroy unregisters it.
                networkCallback = new WebViewNetworkCallback(this);
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            }
        }

        webView = (WebView) findViewById(R.id.myWebView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden; the page starts
        // at 230 percent scale.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(230);

        //screens will not be captvred...
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Setting a long-click listener makes the view long-clickable, so setLongClickable(false)
        // has to come afterwards for the flag to stay off.
        webView.setOnLongClickListener(new WebViewLongClickListener(WebViewActivity.this));
        webView.setLongClickable(false);

        // Set up the DrawerLayout and NavigationView
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar for onCreateOptionsMenu's search item and for
        // the drawer toggle built below.
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close
        );
        drawerLayout.addDrawerListener(toggle);
        // syncState draws the toggle icon to match whether the drawer is currently open or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list leaves the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(WebViewActivity.this));
        // Initialize AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // An empty list registers no device as a test device; the configuration applies to
                // the banner and rewarded requests made after it below.
                List<String> testDeviceIds = new ArrayList<>();
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(testDeviceIds)
                                .build();
                MobileAds.setRequestConfiguration(configuration);

                adContainer = findViewById(R.id.ad_view_container);
                // Posting defers the banner until the container has been laid out, so its width is
                // usually known; loadBannerAd falls back to the screen width when it is still 0.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

                // Load rewarded ad
                loadRewardedAd();
            }
        });
        if (rewardedAd != null && !rewardedAdLoading) {
            loadRewardedAd();
        }
        // Start the timer for 10 seconds
        startRewardCountdown(10);
        timerPaused = false;
        timerFinished = false;

        // Every if below is checked independently against the key; a key that matches none leaves
        // the WebView empty. For example, "paksuperlatives" from the Superlatives screen loads
        // pkSuperlatives.htm.
        Bundle extras = getIntent().getExtras();
        String chapterName = extras.getString("chName");

        // The monthly keys run from "may20" to "september21"; their asset file names differ in
        // case and spelling, so each must match the file in assets exactly.
        if(chapterName.equals("may20")){
            try {
                webView.loadUrl("file:///android_asset/worldCaMay20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("june20")){
            try {
                webView.loadUrl("file:///android_asset/worldCAJune20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("july20")){
            try {
                webView.loadUrl("file:///android_asset/worldCAJuly20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("august20")){
            try {
                webView.loadUrl("file:///android_asset/worldCaAug20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("september20")){
            try {
                webView.loadUrl("file:///android_asset/worldCASep20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("october20")){
            try {
                webView.loadUrl("file:///android_asset/WorldCaOct20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("november20")){
            try {
                webView.loadUrl("file:///android_asset/WorldCaNov20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("december20")){
            try {
                webView.loadUrl("file:///android_asset/december20.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("january21")){
            try {
                webView.loadUrl("file:///android_asset/january21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("february21")){
            try {
                webView.loadUrl("file:///android_asset/february21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("march21")){
            try {
                webView.loadUrl("file:///android_asset/march21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("april21")){
            try {
                webView.loadUrl("file:///android_asset/april21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("may21")){
            try {
                webView.loadUrl("file:///android_asset/may21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("june21")){
            try {
                webView.loadUrl("file:///android_asset/june21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("july21")){
            try {
                webView.loadUrl("file:///android_asset/july21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("august21")){
            try {
                webView.loadUrl("file:///android_asset/august21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("september21")){
            try {
                webView.loadUrl("file:///android_asset/sep21.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Topic pages follow: government, days, superlatives, countries and important
        // personalities for each region.
        if(chapterName.equals("indiagovt")){
            try {
                webView.loadUrl("file:///android_asset/currentIndiaGovt.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("indiadays")){
            try {
                webView.loadUrl("file:///android_asset/indiaDays.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("indiasuperlatives")){
            try {
                webView.loadUrl("file:///android_asset/indiaSuperlatives.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("paksuperlatives")){
            try {
                webView.loadUrl("file:///android_asset/pkSuperlatives.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("worldsuperlatives")){
            try {
                webView.loadUrl("file:///android_asset/WorldSuperlatives.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("pakgovt")){
            try {
                webView.loadUrl("file:///android_asset/currentPakGovt.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("pakdays")){
            try {
                webView.loadUrl("file:///android_asset/pakDays.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("worldcountries")){
            try {
                webView.loadUrl("file:///android_asset/worldCountries.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(chapterName.equals("vip")){
            try {
                webView.loadUrl("file:///android_asset/impPersonnels.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops here, and timerPaused lets onResume restart it from
        // remainingSeconds. rewardedAd is dropped, and onResume requests a new one.
        countDownTimer.cancel();
        timerPaused = true;
        rewardedAd = null;
        // Cancel the timer when activity is no longer visible
        countDownTimer.cancel();
        // The banner exists only once the ads init callback has loaded it.
        if (adView != null) {
            // A destroyed AdView is not reused: the next loadBannerAd builds a new one and
            // removeAllViews drops this one from the container.
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start the timer again if it wasn't finished
        if (!timerFinished && timerPaused) {
            // Restarts from the rounded-up seconds left; for example, pausing with 3.4 s remaining
            // stored 4, so the new timer runs for 4 s. A new rewarded ad is requested because
            // onPause discarded the old one.
            startRewardCountdown(remainingSeconds);
            timerPaused = false;
            loadRewardedAd();
        }
        // Before the ads init callback, adContainer is unset; that callback loads the banner.
        if (adContainer != null) {
            loadBannerAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate found no connection or ran on a release below Lollipop, because no
        // callback was registered then.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * The banner width is worked out in dp: container pixels divided by screen density. For
     * example, 1080 px at density 2.75 gives an adWidth of 392, and the anchored adaptive size for
     * that width in the current orientation is requested.
     */
    public void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admobbannerad));
        // Clearing the container first means repeated calls from onResume replace the banner
        // instead of stacking several.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.density;
        float adGItemWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width in pixels is used
        // instead.
        if (adGItemWidthPixels == 0) {
            adGItemWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adGItemWidthPixels / widthPixels);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WebViewActivity.this, adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns true only when the active NetworkInfo exists and reports connected. Otherwise it
     * returns false and, unless the activity is finishing, shows a dialog that cannot be dismissed
     * by tapping outside and offers only the Exit and Retry listeners.
     */
    public final boolean checkInternetConnection () {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            // No dialog is built for an activity that is already finishing, since it could not be
            // shown on a window that is going away.
            if (!this.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Connection lost?");
                builder.setMessage("Please turn on your internet connection!");
                builder.setCancelable(false);
                builder.setPositiveButton("Exit", new WebViewCloseListener(WebViewActivity.this));
                builder.setNegativeButton("Retry", new WebViewRetryListener(WebViewActivity.this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return false;
            }
        }
        return false;
    }
    /**
     * Sends a rewarded ad request only when none is held; both callbacks clear rewardedAdLoading,
     * storing the ad on success and leaving the field null on failure.
     */
    public final void loadRewardedAd() {
        // Don't initialize RewardedInterstitialAd if it is already loaded
        if (rewardedAd == null) {
            rewardedAdLoading = true;

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            // Call the static load method of RewardedInterstitialAd here.
            RewardedInterstitialAd.load(WebViewActivity.this, getString(R.string.admobrewardedad), adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("MainActivity", loadAdError.getMessage());
                            rewardedAd = null;
                            rewardedAdLoading = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedAd = ad;
                            Log.d("MainActivity", "onAdLoaded");
                            rewardedAdLoading = false;
                        }
                    });
        }
    }
    // Method to add search functionality from main page
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Associate searchable configuration with the SearchView
        getMenuInflater().inflate(R.menu.menu,menu);
        // The search item's action view is a SearchView bound to this activity's searchable
        // configuration, with an explicit submit button.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // For each item in MainActivity's list whose topicList contains the query,
                // ignoring case, filterList is called once with that item's topicList. An empty
                // query is contained in every string, so every item matches.
                for (int j = 0; j < MainActivity.recyclerViewItems.size(); j++){
                    if(MainActivity.recyclerViewItems.get(j).topicList.toUpperCase().contains(s.toUpperCase())) {
                        MainActivity.mAdapter.filterList(MainActivity.recyclerViewItems.get(j).topicList);
                    }
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Runs the same matching on every keystroke, so filtering follows the text as it
                // is typed rather than waiting for submit.
                for (int j = 0; j < MainActivity.recyclerViewItems.size(); j++){
                    if(MainActivity.recyclerViewItems.get(j).topicList.toUpperCase().contains(s.toUpperCase())) {
                        MainActivity.mAdapter.filterList(MainActivity.recyclerViewItems.get(j).topicList);
                    }
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search filters by the first item's topicList, which requires
                // MainActivity.recyclerViewItems to hold at least one item.
                MainActivity.mAdapter.filterList(MainActivity.recyclerViewItems.get(ZERO).topicList);
                return true;
            }
        });
        return true;
    }

    // Timer

    public final void startRewardCountdown(long seconds) {
        // Only one timer may run, otherwise two onFinish calls could each try to show the dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = (millisUntilFinished / 1000) + 1;
            }

            @Override
            public void onFinish() {
                timerFinished = true;
                if (rewardedAd == null) {
                    Log.d("MainActivity", "The rewarded interstitial ad is not ready.");
                } else {
                    RewardItem rewardItem = rewardedAd.getRewardItem();
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    Log.d("MainActivity", "The rewarded interstitial ad is ready.");
                    // *** Show the rewarded ad using DialogFragment ***
                    AdDialogFragment dialog = new AdDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("rewardAmount", rewardAmount);
                    args.putString("rewardType", rewardType);
                    dialog.setArguments(args);
                    dialog.listener = new WebViewRewardListener(WebViewActivity.this);
                    dialog.show(getSupportFragmentManager(), "AdDialogFragment");
                }
            }
        };
        countDownTimer.start();
    }
}
