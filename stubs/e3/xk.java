// Plain stand-in for Google Mobile Ads: request factory.
package e3;

import android.content.Context;

public class xk {
    public static final xk a = new xk();

    public wn a(Context context, wn request) {
        return request;
    }
}
