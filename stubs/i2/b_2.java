// Plain stand-in for Google Mobile Ads: InitializationStatus under its short name.
package i2;

import com.google.android.gms.ads.initialization.InitializationStatus;

public interface b_2 extends InitializationStatus {
}
