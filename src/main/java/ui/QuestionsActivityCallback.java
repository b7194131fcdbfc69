/*
 * Records the outcome of an interstitial ad load on QuestionsActivity: the loaded ad on success
 * and null on failure, so the field is null whenever no ad is ready.
 */
package ui;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class QuestionsActivityCallback extends InterstitialAdLoadCallback {
    public final QuestionsActivity activity;

    public QuestionsActivityCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also discards an ad from an earlier load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }
}
