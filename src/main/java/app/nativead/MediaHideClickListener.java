/*
 * On a click, detaches the media view from the native ad view, hides it and the image view, and
 * marks AdState hidden as true.
 */
package app.nativead;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class MediaHideClickListener implements View.OnClickListener {
    public final NativeAdView adView;
    public final MediaView mediaView;
    public final ImageView imageView;

    public MediaHideClickListener(NativeAdView adView, MediaView mediaView, ImageView imageView) {
        this.adView = adView;
        this.mediaView = mediaView;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // Clicking again changes nothing further. The media view is no longer a child, both views
        // are already GONE and the flag is already true.
        adView.removeView(mediaView);
        mediaView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        AdState.INSTANCE.getHidden().setValue(Boolean.TRUE);
    }
}
