// Plain stand-in for Google Mobile Ads: a rewarded ad; loads and shows answer later on the main looper.
package s2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public abstract class b_2 {
    private final e3.rd0 item = new e3.rd0(1, "reward");
    private d2.i_2 callback = new d2.i_2() {};

    public static void b(Context context, String adUnitId, AdRequest request, c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.a(new d2.j_2("The ad unit id is empty."));
            } else {
                loadCallback.b(new RewardedInterstitialAd());
            }
        });
    }

    public a_2 a() {
        return item;
    }

    public void c(d2.i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, d2.n_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.c();
            listener.c(item);
            callback.a();
        });
    }
}
