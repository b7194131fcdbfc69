// Plain stand-in for Google Mobile Ads: argument checks.
package com.google.android.gms.common.internal;

public class c_2 {
    public static <T> T g(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
