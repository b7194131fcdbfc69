// Plain stand-in for Google Mobile Ads: AdRequest under its short name, a_2 its builder.
package d2;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
