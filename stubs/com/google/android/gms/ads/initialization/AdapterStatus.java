// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}
