// Plain stand-in for Google Mobile Ads: AdapterStatus under its short name.
package i2;

import com.google.android.gms.ads.initialization.AdapterStatus;

public interface a_2 extends AdapterStatus {
}
