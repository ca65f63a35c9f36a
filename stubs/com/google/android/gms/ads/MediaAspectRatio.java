// Stand-in for the Google Mobile Ads SDK (see Placeholders.kt).
package com.google.android.gms.ads;

public enum MediaAspectRatio { UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE }
