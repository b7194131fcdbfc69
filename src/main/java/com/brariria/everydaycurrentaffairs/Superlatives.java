/*
 * Offers three superlatives chapters, one per button; a click stores that chapter's key in
 * chapterName and calls openChapter. openChapter checks for a network, then either shows the
 * preloaded interstitial and opens WebViewActivity once the ad is dismissed, or opens
 * WebViewActivity at once, passing the key as the "chName" extra. onCreate starts Mobile Ads
 * initialization and requests the interstitial only after it completes, handing the result to a
 * SuperlativesCallback built with this activity. Until an ad is present, clicks take the no-ad
 * path.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import ui.SuperlativesCallback;

public class Superlatives extends MainActivity{
    public static final int ZERO = 0;
    /**
     * Key sent as the "chName" extra; WebViewActivity compares it against fixed strings to pick an
     * asset page, so each value set below must match one of those strings exactly. The click
     * listeners assign it before calling openChapter, and the dismiss callback reads it later.
     */
    public String chapterName = "";
    /**
     * Null while no ad is ready; openChapter checks this to choose between showing the ad first
     * and opening the chapter directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Only the presence of a cellular, Wi-Fi or Ethernet transport counts as connected, not
     * whether the internet is actually reachable; without one, the user gets a toast and no
     * chapter opens.
     */
    public void openChapter() {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // From Android 10 the active network's capabilities are inspected; older releases use
            // the NetworkInfo connected flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null) {
                    isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnected();
            }
        }

        if (isConnected) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                // The chapter is started from onAdDismissedFullScreenContent, so the page opens
                // only after the user closes the ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears so that a later click does not try to
                        // show the same ad again and instead opens the chapter directly.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent(Superlatives.this, WebViewActivity.class);
                        intent.putExtra("chName", chapterName);
                        startActivity(intent);
                    }
                });
            } else {
                // No ad is loaded, for example because initialization has not finished, so the
                // chapter opens immediately.
                Intent intent = new Intent(Superlatives.this, WebViewActivity.class);
                intent.putExtra("chName", chapterName);
                startActivity(intent);
            }
        } else {
            Toast.makeText(Superlatives.this, "Please enable Internet Connection to Continue", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superlatives);
        this.setTitle("Everyday Current Affairs");
        setupNavigation();
        MobileAds.initialize(Superlatives.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's description and latency for debugging only;
                // nothing here changes behaviour.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // The interstitial is requested only inside this completion callback, after
                // initialization has finished.
                InterstitialAd.load(Superlatives.this, getString(R.string.admobinterstitial), adRequest,
                        new SuperlativesCallback(Superlatives.this));
            }
        });

        Button superLatives1 = (Button) findViewById(R.id.buttonPakSuperlatives);
        Button superLatives2 = (Button) findViewById(R.id.buttonWorldSuperlatives);
        Button superLatives3 = (Button) findViewById(R.id.buttonIndiaSuperlatives);
        // Button to key mapping: the Pak button sends "paksuperlatives", the India button
        // "indiasuperlatives" and the World button "worldsuperlatives".
        superLatives1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterName = "paksuperlatives";
                openChapter();
            }
        });
        superLatives3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterName = "indiasuperlatives";
                openChapter();
            }
        });
        superLatives2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterName = "worldsuperlatives";
                openChapter();
            }
        });
    }

}
