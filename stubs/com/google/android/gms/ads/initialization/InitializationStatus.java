// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
