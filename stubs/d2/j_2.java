// Plain stand-in for Google Mobile Ads: LoadAdError under its short name.
package d2;

import com.google.android.gms.ads.LoadAdError;

public class j_2 extends LoadAdError {
    public j_2(String message) {
        super(message);
    }
}
