/*
 * Wraps a drawable and its URI as an AdMob native ad image, returning both exactly as given.
 */
package app.ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class ImageAsset extends NativeAd.Image {
    public final Drawable drawable;
    public final Uri uri;

    public ImageAsset(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public double getScale() {
        // The scale is always 1.0, whatever the drawable or URI.
        return 1.0d;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public Uri getUri() {
        return this.uri;
    }
}
