// Plain stand-in for Google Mobile Ads: rewarded interstitial load callback.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback extends s2.c_2 {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(RewardedInterstitialAd ad);

    @Override
    public void a(d2.j_2 error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void b(Object ad) {
        onAdLoaded((RewardedInterstitialAd) ad);
    }
}
