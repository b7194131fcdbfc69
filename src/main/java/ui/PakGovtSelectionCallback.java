/*
 * Records the outcome of an interstitial ad load on PakGovtSelection: the loaded ad on success and
 * null on failure, so the field is null whenever no ad is ready.
 */
package ui;

import com.brariria.everydaycurrentaffairs.PakGovtSelection;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PakGovtSelectionCallback extends InterstitialAdLoadCallback {
    public final PakGovtSelection activity;

    public PakGovtSelectionCallback(PakGovtSelection activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load replaces any ad kept from before.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }
}
