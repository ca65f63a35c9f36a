// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): the older native ad's image, which
// app/ads/mediation/ImageAsset presents.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract double getScale();

        public abstract Uri getUri();
    }
}
