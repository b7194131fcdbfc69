/*
 * Offers two channel buttons and opens WebViewActivity for the chosen one, passing its key as the
 * "chName" extra. Once the ads SDK finishes initialising, an interstitial load starts with a
 * PakGovtSelectionCallback that is given this activity. Each click stores the channel key in
 * channelName and then checks connectivity. Offline, a toast is shown. Online, the channel opens
 * at once, or, when interstitialAd is set, the ad is shown first and the channel opens only after
 * it is dismissed.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.Context;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import ui.PakGovtSelectionCallback;

/**
 * PakGovtSelection
 * Description: Activity for selecting between Pakistan government channels.
 */
public class PakGovtSelection extends AppCompatActivity {

    /**
     * Null until an ad is assigned to it. Once an ad is shown, the callback set in
     * openChannelIfOnline resets it to null, so a shown ad is not shown again.
     */
    public InterstitialAd interstitialAd;
    /**
     * The dismissal callback reads this when the ad closes, not when it opened, so it passes
     * whatever key the field holds at that moment.
     */
    public String channelName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pak_govt_selection);

        // The interstitial load waits for SDK initialisation. The loop only writes each adapter's
        // name, description and latency to the debug log.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
// Log all adapter statuses.
                Map<String, AdapterStatus> statusMap = initStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

// Start loading ads here...
                showPakGovtSelectionInterAd();
            }
        });

        Button btnCurrentPakGovt = (Button) findViewById(R.id.buttonCurrentPakGovt);
        btnCurrentPakGovt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before openChannelIfOnline, so both the direct path and the post-ad path
                // pass this key.
                channelName = "pakgovt";
                openChannelIfOnline();
            }
        });

        Button btnPakDays=(Button)findViewById(R.id.buttonPakDays);
        btnPakDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                channelName = "pakdays";
                openChannelIfOnline();
            }
        });
    }

    /**
     * Works out isOnline in a way that depends on the API level, then routes to the toast, to the
     * ad, or straight to WebViewActivity. A null ConnectivityManager leaves isOnline false, which
     * counts as offline.
     */
    public void openChannelIfOnline(){
        boolean isOnline=false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null) {
            // From API 29, the active network's capabilities are checked, and cellular, Wi-Fi or
            // Ethernet transport counts as online; null capabilities, with no active network,
            // stays offline. Older releases use the active NetworkInfo and require isConnected().
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities networkCapabilities=cm.getNetworkCapabilities(cm.getActiveNetwork());
                if(networkCapabilities!=null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        isOnline = true;
                }
            }else{
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if(ni!=null && ni.isConnected()){
                    isOnline=true;
                }
            }
        }

        if(isOnline){
            if(interstitialAd!=null){
                interstitialAd.show(PakGovtSelection.this);
                // With an ad present, the channel opens only on dismissal. The shown callback drops
                // the reference, so later clicks open the channel directly.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent(PakGovtSelection.this, WebViewActivity.class);
                        intent.putExtra("chName",channelName);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd=null;
                    }
                });
            }else{
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("chName",channelName);
                startActivity(intent);
            }
        }else{
            Toast.makeText(PakGovtSelection.this,"Please Enable Internet Connection to Continue",Toast.LENGTH_LONG).show();
        }
    }

    private void showPakGovtSelectionInterAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources, and the load result goes to
        // PakGovtSelectionCallback, which is given this activity.
        InterstitialAd.load(this, getString(R.string.admobinterstitial),adRequest,new PakGovtSelectionCallback(this));
    }
}
