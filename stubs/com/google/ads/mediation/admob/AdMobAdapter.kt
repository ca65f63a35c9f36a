// Stand-in for the Google Mobile Ads AdMob adapter class, used only as the key of network extras
// (see com/google/android/gms/ads/Ads.kt).
package com.google.ads.mediation.admob

class AdMobAdapter
