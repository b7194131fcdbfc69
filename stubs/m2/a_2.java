// Plain stand-in for Google Mobile Ads: InterstitialAd under its short name.
package m2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a_2 extends InterstitialAd {
    public static void a(Context context, String adUnitId, d2.e_2 request, b_2 loadCallback) {
        load(context, adUnitId, request, loadCallback);
    }

    public void b(d2.i_2 callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
