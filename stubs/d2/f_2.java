// Plain stand-in for Google Mobile Ads: AdSize under its short name.
package d2;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    public f_2(int width) {
        super(width);
    }
}
