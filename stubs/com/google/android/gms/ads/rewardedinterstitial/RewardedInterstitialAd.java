// Plain stand-in for Google Mobile Ads: a rewarded interstitial ad (the ad of s2.b_2).
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends s2.b_2 {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        b(context, adUnitId, request, callback);
    }

    public RewardItem getRewardItem() {
        return a();
    }
}
