/*
 * Records the outcome of a rewarded interstitial load on MainActivity: the ad itself on success
 * and null on failure, so a null rewardedAd means nothing is ready to show.
 */
package ui;

import com.brariria.everydaycurrentaffairs.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class MainActivityCallback extends RewardedInterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Failure overwrites any earlier ad with null.
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
    }
}
