/*
 * Reacts to full-screen ad events for QuestionsActivity by clearing its rewardedAd when the ad is
 * dismissed or fails to show, since a full-screen ad object serves one showing. A failure to show
 * also starts a fresh load. All three events log under the tag MainActivity.
 */
package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class QuestionsAdCallback extends FullScreenContentCallback {
    public final QuestionsActivity activity;

    public QuestionsAdCallback(QuestionsActivity activity) {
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
        // Reloading happens only on this failure path; after a dismissal the field stays null.
        activity.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MainActivity", "onAdShowedFullScreenContent");
    }
}
