// Stand-in for media3-transformer's VideoEncoderSettings (not served here): the requested bitrate.
package androidx.media3.transformer;

/**
 * Only the bitrate is kept; an unset one stays 0 here, while media3's Builder defaults to
 * NO_VALUE.
 */
public final class VideoEncoderSettings {
    public final int bitrate;

    private VideoEncoderSettings(int bitrate) {
        this.bitrate = bitrate;
    }

    public static final class Builder {
        private int bitrate;

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public VideoEncoderSettings build() {
            return new VideoEncoderSettings(bitrate);
        }
    }
}
