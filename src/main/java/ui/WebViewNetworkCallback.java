package ui;

import android.net.ConnectivityManager;
import android.net.Network;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

/**
 * Re-runs the activity's connection check on the UI thread when the network is lost, so the
 * Exit/Retry dialog appears.
 */
public class WebViewNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WebViewActivity activity;

    public WebViewNetworkCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.checkInternetConnection();
            }
        });
    }
}
