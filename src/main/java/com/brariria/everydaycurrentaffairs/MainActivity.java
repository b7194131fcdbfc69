/*
 * MainActivity is the home screen. onCreate inflates the layout and sets up the toolbar and
 * drawer. It asks the application's app-open ad manager to show an ad and starts loading a
 * rewarded interstitial ad. It then wires each button and the drawer menu. Most section buttons
 * follow one pattern: if rewardedAd is held, the ad is shown and the target screen opens only when
 * the ad is dismissed; otherwise the screen opens at once. Some of these buttons first call
 * isNetworkConnected and show a toast when offline. channelName is shared state that two buttons
 * write and that WebViewActivity receives. The static topic list and adapter are filled once and
 * reused by later instances.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ui.MainActivityCallback;
import ui.TopicAdapter;
import ui.TopicItem;

public class MainActivity extends AppCompatActivity {
    /**
     * Written only by the World Countries and VIP handlers, and sent to WebViewActivity under
     * "chName". It stays empty until one of those buttons is tapped.
     */
    public String channelName = "";
    /**
     * Starts null. While it is null every handler opens its screen at once, and each callback's
     * onAdShowedFullScreenContent() sets it back to null.
     */
    public RewardedInterstitialAd rewardedAd;
    /**
     * Read by onBackPressed and by the navigation listener, which closes the drawer after every
     * menu item.
     */
    public DrawerLayout drawerLayout;
    /** The section titles that a search on a page filters; one list and adapter for every screen. */
    public static List<TopicItem> recyclerViewItems = new ArrayList<>();
    /**
     * Null only until the first onCreate builds it. Later instances, such as one recreated after a
     * rotation, skip the build, so recyclerViewItems never receives the button titles twice.
     */
    public static TopicAdapter mAdapter;

    @Override
    public void onBackPressed() {
        // drawerLayout is assigned in setupNavigation, which onCreate runs before any back press
        // can arrive. An open drawer only closes; otherwise the task is moved to the back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            moveTaskToBack(true);
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView, because setupNavigation looks up the toolbar, drawer and
        // navigation view in the inflated layout.
        setupNavigation();
        // show the app open ad.
        MyApplication application = (MyApplication) getApplication();
        // appOpenAdManager is created in MyApplication.onCreate. The empty lambda is the
        // completion listener. showAd calls it at once and starts a load when no fresh ad is held,
        // so an early launch usually only begins loading an app-open ad.
        MyApplication.AppOpenAdManager.showAdIfAvailable(application.appOpenAdManager, this, () ->{});

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a tap soon after launch can still find rewardedAd null and
        // open its screen directly. The result is handled by MainActivityCallback, which is given
        // this activity.
        RewardedInterstitialAd.load(this, getString(R.string.admobrewardedad), adRequest, new MainActivityCallback(this));



        // Each id must exist in activity_main. A missing view would make the setOnClickListener
        // call below fail with a NullPointerException.
        Button buttonWorldCA = findViewById(R.id.buttonWorldCA);
        Button buttonWorldCountries = findViewById(R.id.buttonWorldCountries);
        Button buttonSuperlatives = findViewById(R.id.buttonSuperlatives);
        // Despite the variable name, this is the buttonWorldCAQuiz view, and its handler opens
        // CategoriesActivity.
        Button buttonGkNotes = findViewById(R.id.buttonWorldCAQuiz);
        Button buttonRate = findViewById(R.id.buttonRate);
        Button buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(v -> shareApp());

        buttonWorldCA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad held, WorldCaSelection opens only on the ad's dismissal, not from
                // this handler. This button never checks the network.
                if (rewardedAd != null) {
                    rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            rewardItem.getAmount();
                            rewardItem.getType();
                        }
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // From here rewardedAd stays null unless something assigns it again;
                            // onCreate is the only place in this class that starts a load. After
                            // the first ad is shown, every handler therefore takes the direct
                            // branch.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent nI = new Intent(MainActivity.this,WorldCaSelection.class);
                            startActivity(nI);
                        }
                    });
                } else {
                    Intent nI = new Intent(MainActivity.this, WorldCaSelection.class);
                    startActivity(nI);
                }
            }
        });

        buttonWorldCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before the network check, so an offline tap still changes channelName
                // even though nothing opens.
                channelName = "worldcountries";
                // The application context is passed so the check does not depend on this activity.
                // A null context would make the check return false.
                if (isNetworkConnected(getApplicationContext())) {
                    if (rewardedAd != null) {
                        rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                rewardItem.getAmount();
                                rewardItem.getType();
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent nI = new Intent(MainActivity.this, WebViewActivity.class);
                                // Read on dismissal, not at click time. If another button
                                // assigned channelName in between, that value is the one sent
                                // under "chName".
                                nI.putExtra("chName", channelName);
                                startActivity(nI);
                            }
                        });
                    } else {
                        // With no ad held, the extra is read right now. For example, after this
                        // handler assigns "worldcountries", that is the value WebViewActivity
                        // receives.
                        Intent nI = new Intent(MainActivity.this, WebViewActivity.class);
                        nI.putExtra("chName", channelName);
                        startActivity(nI);
                    }
                } else {
                    // Only the toast appears. channelName has already changed, and no ad is shown
                    // or consumed.
                    Toast.makeText(MainActivity.this, "Please enable Internet Connection to Continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button buttonPKGovt = findViewById(R.id.buttonPkGovt);

        buttonPKGovt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button gates PakGovtSelection on connectivity, before any ad is considered.
                if (isNetworkConnected(getApplicationContext())) {
                    if (rewardedAd != null) {
                        rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                rewardItem.getAmount();
                                rewardItem.getType();
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent nI = new Intent(MainActivity.this, PakGovtSelection.class);
                                startActivity(nI);
                            }
                        });
                    } else {
                        Intent nI = new Intent(MainActivity.this, PakGovtSelection.class);
                        startActivity(nI);
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Please enable Internet Connection to Continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button buttonIndiaGovt = findViewById(R.id.buttonIndiaGovt);
        buttonIndiaGovt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the Pakistan button, this one opens IndiaGovtSelection whether or not a
                // network is present.
                if (rewardedAd != null) {
                    rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            rewardItem.getAmount();
                            rewardItem.getType();
                        }
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent nI = new Intent(MainActivity.this, IndiaGovtSelection.class);
                            startActivity(nI);
                        }
                    });
                } else {
                    Intent nI = new Intent(MainActivity.this, IndiaGovtSelection.class);
                    startActivity(nI);
                }
            }
        });

        Button buttonVipVideos = findViewById(R.id.buttonVip);
        buttonVipVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before the connectivity check, like the World Countries handler, so
                // both buttons share the one field and the later tap's value wins.
                channelName = "vip";
                if (isNetworkConnected(getApplicationContext())) {
                    if (rewardedAd != null) {
                        rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                rewardItem.getAmount();
                                rewardItem.getType();
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent nI = new Intent(MainActivity.this, WebViewActivity.class);
                                nI.putExtra("chName", channelName);
                                startActivity(nI);
                            }
                        });
                    } else {
                        Intent nI = new Intent(MainActivity.this, WebViewActivity.class);
                        nI.putExtra("chName", channelName);
                        startActivity(nI);
                    }

                } else {
                    Toast.makeText(MainActivity.this, "Please enable Internet Connection to Continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button buttonDownloadGkApp = findViewById(R.id.buttonDownloadGk);
        buttonDownloadGkApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.examnotes")));
            }
        });

        buttonSuperlatives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same static check the other handlers call unqualified.
                if (MainActivity.isNetworkConnected(getApplicationContext())) {
                    if (rewardedAd != null) {
                        rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                rewardItem.getAmount();
                                rewardItem.getType();
                            }
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent nI = new Intent(MainActivity.this, Superlatives.class);
                                startActivity(nI);
                            }
                        });
                    } else {
                        Intent nI = new Intent(MainActivity.this, Superlatives.class);
                        startActivity(nI);
                    }

                } else {
                    Toast.makeText(MainActivity.this, "Please Enable Internet Connection to Continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonGkNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No connectivity check here; CategoriesActivity opens offline as well.
                if (rewardedAd != null) {
                    rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            rewardItem.getAmount();
                            rewardItem.getType();
                        }
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent nI = new Intent(MainActivity.this, CategoriesActivity.class);
                            startActivity(nI);
                        }
                    });
                } else {
                    Intent nI = new Intent(MainActivity.this, CategoriesActivity.class);
                    startActivity(nI);
                }
            }
        });

        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // This second startActivity is outside the try, so a device with no handler
                    // for https links would let that exception escape.
                    startActivity(goToMarket);

                }
            }
        });

        // The list and adapter are static, so this block runs only for the first instance in the
        // process. Example: seven buttons produce seven TopicItems in the listed order, with index
        // 0 built from buttonWorldCA's label.
        if (mAdapter == null) {
            for (Button section : new Button[]{buttonWorldCA, buttonWorldCountries, buttonSuperlatives,
                    buttonGkNotes, buttonPKGovt, buttonIndiaGovt, buttonVipVideos}) {
                // Uses each label as currently set in the layout, so renaming a button in the
                // resources renames its topic too.
                recyclerViewItems.add(new TopicItem(section.getText().toString()));
            }
            mAdapter = new TopicAdapter(recyclerViewItems);
            // get(0) cannot fail here, because the loop has just added seven items. The adapter
            // starts filtered to the topicList of the World CA item.
            mAdapter.filterList(recyclerViewItems.get(0).topicList);
        }
        // Runs on every onCreate, so each new instance attaches the shared adapter to its own
        // RecyclerView.
        RecyclerView topics = findViewById(R.id.recyclerViewTopics);
        topics.setLayoutManager(new LinearLayoutManager(this));
        topics.setAdapter(mAdapter);
    }

    /**
     * Returns false for a null context or a missing ConnectivityManager. On Android Q and later,
     * true means the active network has a cellular, Wi-Fi or ethernet transport. Any other
     * transport alone gives false. The check looks only at the transport type, not at the internet
     * or validated capabilities, so a Wi-Fi link with no route out still counts as connected.
     * Before Q it falls back to NetworkInfo.isConnected().
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network network = connectivityManager.getActiveNetwork();
                // A null capabilities object skips the transport checks and leaves isConnected
                // false.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        isConnected = true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        isConnected = true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isConnected = true;
                    }
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // The null check comes first because getActiveNetworkInfo can return null when no
                // network is active.
                isConnected = networkInfo != null && networkInfo.isConnected();
            }
        }

        return isConnected;
    }

    /**
     * Sends the app's share text; the drawer's Share item (here and in WorldCaSelection) and
     * buttonShare call it.
     */
    public void shareApp() {
        // ACTION_SEND with text/plain lets any app that accepts plain text receive the subject and
        // message below.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(
                android.content.Intent.EXTRA_SUBJECT,
                "Open it in Google Play Store to Download the Application)");
        intent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                "Downaload this offline app for every competitive exam"
                        + " preparation. It contains upto date Current Affairs."
                        + " Current Affairs are updated daily. \n"
                        + " https://play.google.com/store/apps/details?id="
                        + "com.example.currentaffairs");
        // Wrapping the intent in a chooser shows the app picker on every share, even if the user
        // has set a default for this action.
        startActivity(
                Intent.createChooser(intent, "Share with"));
    }

    /**
     * Sets the toolbar as the action bar and links it to the drawer through an
     * ActionBarDrawerToggle. It stores the drawer in drawerLayout and installs the menu listener.
     */
    public void setupNavigation() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        drawerLayout.addDrawerListener(toggle);
        // Called after the listener is added, so the toolbar's drawer icon matches the drawer's
        // current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);


        // Passing null removes the view's default tint, so the menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        Intent nI;
                        // Ids with no case fall through to closing the drawer and returning true,
                        // just as the handled ones do.
                        switch (menuItem.getItemId()) {
                            case R.id.rate:
                                try {
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(goToMarket);

                                }
                                break;

                            case R.id.moreapps:
                                // Same pattern as Rate: try the store app's publisher search, and
                                // on ActivityNotFoundException open the web page for that
                                // publisher.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://search?q=pub:Sample+Publisher")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Publisher")));
                                }
                                break;

                            case R.id.share:
                                shareApp();
                                break;

                            case R.id.about:
                                // The intent is built from the application context but started
                                // with this activity's startActivity, so it joins the current
                                // task.
                                nI = new Intent(getApplicationContext(), About.class);
                                startActivity(nI);
                                break;

                            case R.id.privacypolicy:

                                nI = new Intent(getApplicationContext(), PrivacyPolicy.class);
                                startActivity(nI);
                                break;

                            case R.id.feedback:
                                Intent email = new Intent(Intent.ACTION_SENDTO);
                                // Prefers the Gmail app. If no Gmail activity resolves this
                                // intent, the package restriction is removed and a mailto: URI is
                                // set, so any mail app can take it.
                                email.setPackage("com.google.android.gm");
                                if (email.resolveActivity(getPackageManager()) == null) {
                                    email.setPackage(null);
                                    email.setData(Uri.parse("mailto:"));
                                }
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                                email.putExtra(Intent.EXTRA_SUBJECT, "Everyday Current Affairs Feedback");
                                email.putExtra(Intent.EXTRA_TEXT, "Your Name:\n\nWrite Message Here\n");
                                // The chooser lets the user pick among the mail apps that match
                                // the intent as finally configured.
                                startActivity(Intent.createChooser(email, "Email via..."));
                                break;
                        }
                        // Closing here covers every item, including those that have just started
                        // another activity.
                        drawerLayout.closeDrawer(GravityCompat.START);
                        // Returning true marks the selection as handled.
                        return true;
                    }
                }
        );
    }
}
