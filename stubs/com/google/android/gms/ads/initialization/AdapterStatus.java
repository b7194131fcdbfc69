// Plain stand-in for Google Mobile Ads: an adapter's status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
