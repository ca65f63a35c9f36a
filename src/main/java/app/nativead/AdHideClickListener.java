/*
 * On a click, takes the media view out of the native ad view, hides it and the image view, and
 * sets the shared AdState hidden flag to true.
 */
package app.nativead;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdHideClickListener implements View.OnClickListener {
    public final NativeAdView adView;
    public final MediaView mediaView;
    public final ImageView imageView;

    public AdHideClickListener(NativeAdView adView, MediaView mediaView, ImageView imageView) {
        this.adView = adView;
        this.mediaView = mediaView;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // A repeated click changes nothing further. By then the media view is no longer a child,
        // the visibility is already GONE and the flag is already true.
        adView.removeView(mediaView);
        mediaView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        AdState.INSTANCE.getHidden().setValue(Boolean.TRUE);
    }
}
