// Plain stand-in for Google Mobile Ads: a rewarded interstitial ad; loads and shows answer later on the main looper.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Unlike the SDK, every show pays a fixed reward of 1, typed "reward", before the ad is dismissed.
 */
public class RewardedInterstitialAd extends StandInFullScreenAd {
    private final RewardItem item = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        answerLoad(adUnitId, loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public RewardItem getRewardItem() {
        return item;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        answerShow(() -> listener.onUserEarnedReward(item));
    }
}
