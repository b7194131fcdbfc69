// Plain stand-in for Google Mobile Ads: its log.
package q;

import android.util.Log;

public class a_2 {
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
