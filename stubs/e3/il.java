// Plain stand-in for Google Mobile Ads: builds the app open ad manager.
package e3;

import android.content.Context;
import android.os.RemoteException;

public class il {
    private final String adUnitId;

    public il(ll clientApi, Context context, yk adSize, String adUnitId, tw adapterCreator, int format) {
        this.adUnitId = adUnitId;
    }

    public hm d(Context context, boolean flag) throws RemoteException {
        return new hm(adUnitId);
    }
}
