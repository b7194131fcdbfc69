// Plain stand-in for Google Mobile Ads: an app open ad; show answers later on the main looper. a_3 is its load callback.
package f2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private d2.i_2 callback = new d2.i_2() {};

    public void a(d2.i_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.c();
            callback.a();
        });
    }

    public abstract static class a_3 {
        public abstract void a(d2.j_2 error);

        public abstract void b(a_2 ad);
    }
}
