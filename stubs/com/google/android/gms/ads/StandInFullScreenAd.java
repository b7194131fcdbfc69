// Plain stand-in for Google Mobile Ads, not an SDK type: what its full-screen ads share. Loads and
// shows answer later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public abstract class StandInFullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    /** An empty ad unit id fails the load; any other loads. */
    protected static void answerLoad(String adUnitId, Consumer<LoadAdError> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError("The ad unit id is empty."));
            } else {
                loaded.run();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad shows, hands out its reward if it has one, and is dismissed. */
    protected void answerShow(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
