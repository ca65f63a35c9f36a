// Stand-in for the Google Mobile Ads SDK native ad options (see ../Placeholders.kt).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaAspectRatio;

/**
 * Keeps only the AdChoices placement and the media aspect ratio; the SDK's builder also takes
 * video options and image-asset settings, which this stub lacks.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private final int adChoicesPlacement;
    private final MediaAspectRatio mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.placement;
        mediaAspectRatio = builder.ratio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public MediaAspectRatio getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public static final class Builder {
        private int placement = ADCHOICES_TOP_RIGHT;
        private MediaAspectRatio ratio = MediaAspectRatio.UNKNOWN;

        public Builder setAdChoicesPlacement(int placement) {
            this.placement = placement;
            return this;
        }

        public Builder setMediaAspectRatio(MediaAspectRatio ratio) {
            this.ratio = ratio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
