/*
 * Handles the countdown dialog's callbacks for WebViewActivity: when the timer ends it shows the
 * activity's rewarded ad if one is loaded, and a cancel is only logged.
 */
package com.brariria.everydaycurrentaffairs;

import android.util.Log;

import ui.WebViewAdCallback;
import ui.WebViewRewardCallback;

public class WebViewRewardListener implements AdDialogFragment.AdDialogListener {
    // The activity that holds the loaded rewarded ad.
    public final WebViewActivity activity;

    public WebViewRewardListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAd() {
        Log.d("MainActivity", "The rewarded ad is starting.");
        // A null rewardedAd means nothing is shown after the dialog closes; only a log line is
        // written.
        if (activity.rewardedAd == null) {
            Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
        } else {
            activity.rewardedAd.setFullScreenContentCallback(new WebViewAdCallback(activity));
            activity.rewardedAd.show(activity, new WebViewRewardCallback(activity));
        }
    }

    @Override
    public void onCancelAd() {
        Log.d("MainActivity", "The rewarded ad was skipped before it starts.");
    }
}
