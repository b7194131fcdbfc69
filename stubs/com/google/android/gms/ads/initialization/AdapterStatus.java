// Plain stand-in for Google Mobile Ads: an adapter's status (a description, b latency).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String a();

    int b();
}
