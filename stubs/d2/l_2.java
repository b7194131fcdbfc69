// Plain stand-in for Google Mobile Ads: MobileAds under its short name.
package d2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class l_2 extends MobileAds {
    public static void a(Context context, i2.c_2 listener) {
        initialize(context, listener);
    }

    public static void b(p_2 configuration) {
        setRequestConfiguration(configuration);
    }
}
