/*
 * Handles full-screen ad events for WebViewActivity. Dismissal or a failure to show clears
 * rewardedAd, since a full-screen ad object serves a single showing. A failure also requests a new
 * ad, and every event logs under the tag MainActivity.
 */
package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.WebViewActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class WebViewAdCallback extends FullScreenContentCallback {
    public final WebViewActivity activity;

    public WebViewAdCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        Log.d("MainActivity", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("MainActivity", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        activity.rewardedAd = null;
        // Only this failure path reloads; after a dismissal rewardedAd stays null.
        activity.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MainActivity", "onAdShowedFullScreenContent");
    }
}
