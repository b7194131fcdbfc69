/*
 * Offers two buttons that each set a channel name and open WebViewActivity with it under the
 * "chName" extra. At startup it initializes two ad SDKs and, once Mobile Ads is ready, loads an
 * interstitial with an IndiaGovtSelectionCallback given this activity. When a connection exists
 * and interstitialAd holds an ad, the ad is shown and WebViewActivity starts only after it is
 * dismissed. Without an ad, WebViewActivity starts at once, and with no connection only a toast
 * appears.
 */
package com.brariria.everydaycurrentaffairs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import ui.IndiaGovtSelectionCallback;

public class IndiaGovtSelection extends MainActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Stays null until an ad is assigned. The show callback sets it back to null, so each loaded
     * ad is shown once and later clicks go straight to WebViewActivity.
     */
    public InterstitialAd interstitialAd;
    /**
     * Written by a button click just before openChannel, which sends it as the "chName" extra.
     */
    public String channelName2 = "";

    /**
     * Below API 29 a connected NetworkInfo counts. From API 29 the active network must have Wi-Fi,
     * cellular or Ethernet transport, so Bluetooth does not count here. A null ConnectivityManager
     * counts as offline.
     */
    public void openChannel() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean connected = false;
            if(connectivityManager != null){
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                    @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()){
                        connected = true;
                    }
                }
                else{
                    @SuppressLint("MissingPermission") NetworkCapabilities nw = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    // A null capabilities object is treated as offline.
                    if(nw != null){
                        if(nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                            connected = true;
                        }
                        else{
                            connected = false;
                        }
                    }
                    else{
                        connected = false;
                    }
                }
            }
            else{
                connected = false;
            }


            if(connected) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    // With an ad, the WebView opens only on dismissal. channelName2 is read
                    // at that moment, so a later button click changes which channel opens.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad is shown, so a click during or after the
                            // ad can't show it a second time.
                            interstitialAd = null;
                        }


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(IndiaGovtSelection.this, WebViewActivity.class);
                            intent.putExtra("chName", channelName2);
                            startActivity(intent);
                        }
                    });
                } else {
                    // No ad is loaded, so WebViewActivity starts without waiting.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("chName", channelName2);
                    startActivity(intent);
                }
            }
            else{
                Toast.makeText(this,"Please enable Internet Connection to continue",Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_govt_selection);
        AudienceNetworkAds.initialize(this);


                // Initialization is asynchronous, so the interstitial load starts only from this
                // callback after the SDK is ready.
                MobileAds.initialize(IndiaGovtSelection.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter's description and latency under the "MyApp" tag.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass,
                                    status.getDescription(),
                                    status.getLatency()
                            )
                    );
                }

                int sellerNetwork = DEFAULT_REQUEST_CODE;

                AdRequest.Builder builder = new AdRequest.Builder();

                AdRequest adRequest = builder.build();

                // The ad unit id comes from the admobinterstitial string resource; the callback
                // gets this activity.
                InterstitialAd.load(IndiaGovtSelection.this, getString(R.string.admobinterstitial), adRequest, new IndiaGovtSelectionCallback(IndiaGovtSelection.this));

            }
        });

        Button Indiadays = findViewById(R.id.buttonIndiaDays);
        Indiadays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the channel before openChannel, which reads it either at once or when the
                // ad is dismissed.
                channelName2 = "indiadays";
                openChannel();
            }
        });

        Button IndiaGovt = findViewById(R.id.buttonCurrentIndiaGovt);
        IndiaGovt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the other button, with the "indiagovt" channel.
                channelName2 = "indiagovt";
                openChannel();
            }
        });
    }

}
