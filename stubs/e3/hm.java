// Plain stand-in for Google Mobile Ads: the app open ad manager; d0 answers later on the main looper.
package e3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

public class hm {
    private final String adUnitId;
    private dl orientation;
    private bg listener;

    public hm(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void F2(dl orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void Y0(bg listener) throws RemoteException {
        this.listener = listener;
    }

    public void d0(wn request) throws RemoteException {
        bg target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                target.callback.a(new d2.j_2("The ad unit id is empty."));
            } else {
                target.callback.b(new f2.a_2());
            }
        });
    }
}
