/*
 * Handles the countdown dialog's callbacks for QuestionsActivity: when the timer ends it shows the
 * activity's rewarded ad if one is loaded, and a cancel is only logged.
 */
package com.brariria.everydaycurrentaffairs;

import android.util.Log;

import ui.QuestionsAdCallback;
import ui.QuestionsRewardCallback;

public class QuestionsRewardListener implements AdDialogFragment.AdDialogListener {
    // The activity that holds the loaded rewarded ad.
    public final QuestionsActivity activity;

    public QuestionsRewardListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAd() {
        Log.d("MainActivity", "The rewarded ad is starting.");
        if (activity.rewardedAd == null) {
            Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
        } else {
            // The full-screen callback is set before show() so it is in place for every event of
            // this presentation.
            activity.rewardedAd.setFullScreenContentCallback(new QuestionsAdCallback(activity));
            activity.rewardedAd.show(activity, new QuestionsRewardCallback(activity));
        }
    }

    @Override
    public void onCancelAd() {
        Log.d("MainActivity", "The rewarded ad" +
                " was skipped before it starts.");
    }
}
