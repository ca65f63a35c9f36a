// Stand-in for media3-transformer's DefaultEncoderFactory (not served here): the video encoder
// settings an export asks for. Fallback is always on: TranscodeJob falls back to the source's
// codec when the requested one has no encoder.
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    private final VideoEncoderSettings settings;

    private DefaultEncoderFactory(VideoEncoderSettings settings) {
        this.settings = settings;
    }

    int videoBitrate() {
        return settings == null ? 0 : settings.bitrate;
    }

    public static final class Builder {
        private VideoEncoderSettings settings;

        public Builder(Context context) {}

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setEnableFallback(boolean enableFallback) {
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory(settings);
        }
    }
}
