package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

/**
 * Reacts to full-screen rewarded ad events in WebViewActivity.
 */
public class WebViewAdCallback extends d2.i_2 {
    public final WebViewActivity activity;

    public WebViewAdCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // A shown ad cannot be reused, so the field is cleared on dismissal.
        activity.rewardedAd = null;
        Log.d("MainActivity", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(d2.a_2 error) {
        Log.d("MainActivity", "onAdFailedToShowFullScreenContent: " + error.b);
        activity.rewardedAd = null;
        // A failed show triggers an immediate reload, so a new ad can become ready.
        activity.loadRewardedAd();
    }

    @Override
    public void c() {
        Log.d("MainActivity", "onAdShowedFullScreenContent");
    }
}
