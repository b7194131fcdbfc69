// Plain stand-in for Google Mobile Ads: full-screen ad events (a dismissed, b failed to show, c shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b(d2.a_2 error) {
    }

    public void c() {
    }
}
