// Stand-in for the Google Mobile Ads SDK initialization types (see com/google/android/gms/ads/Ads.kt).
package com.google.android.gms.ads.initialization

interface AdapterStatus {
    fun getDescription(): String
}

interface InitializationStatus {
    fun getAdapterStatusMap(): Map<String, AdapterStatus>
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
