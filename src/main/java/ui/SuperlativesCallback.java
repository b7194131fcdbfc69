/*
 * Records the outcome of an interstitial load on Superlatives: the loaded ad on success and null
 * on failure, so a null field means no ad is ready.
 */
package ui;

import com.brariria.everydaycurrentaffairs.Superlatives;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SuperlativesCallback extends InterstitialAdLoadCallback {
    public final Superlatives activity;

    public SuperlativesCallback(Superlatives activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Any previously held ad is dropped by a failure.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

}
