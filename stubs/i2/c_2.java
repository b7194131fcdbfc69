// Plain stand-in for Google Mobile Ads: OnInitializationCompleteListener under its short name.
package i2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public interface c_2 extends OnInitializationCompleteListener {
    void a(b_2 status);

    @Override
    default void onInitializationComplete(InitializationStatus status) {
        a((b_2) status);
    }
}
