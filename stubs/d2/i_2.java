// Plain stand-in for Google Mobile Ads: FullScreenContentCallback under its short name.
package d2;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class i_2 extends FullScreenContentCallback {
}
