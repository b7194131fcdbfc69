/*
 * Reward listener for the web view screen. When a reward is earned it logs a debug line under the
 * MainActivity tag and reads the reward amount.
 */
package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Logs the earned reward, then passes the item on.
 */
public class WebViewRewardCallback implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final WebViewActivity activity;

    public WebViewRewardCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        Log.d("MainActivity", "The user earned the reward.");
        item.getAmount();
    }
}
