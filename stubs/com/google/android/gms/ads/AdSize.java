// Plain stand-in for Google Mobile Ads: a banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static d2.f_2 a(Context context, int width) {
        return new d2.f_2(width);
    }
}
