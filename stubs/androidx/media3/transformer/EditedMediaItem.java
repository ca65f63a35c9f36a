// Stand-in for media3-transformer's EditedMediaItem (not served here): a media item (with its
// clipping range), whether its sound or picture is dropped, its speed and its effects, and a still image's
// duration and frame rate.
package androidx.media3.transformer;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.SpeedProvider;

public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final boolean removeVideo;
    public final Effects effects;
    /** The playback speed along the item, or null to play it at its own speed. */
    public final SpeedProvider speedProvider;
    /** How long a still image shows, or C.TIME_UNSET; the frames a second it is shown at, or 0. */
    public final long durationUs;
    public final int frameRate;

    private EditedMediaItem(MediaItem mediaItem, boolean removeAudio, boolean removeVideo, Effects effects, SpeedProvider speedProvider, long durationUs, int frameRate) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.removeVideo = removeVideo;
        this.effects = effects;
        this.speedProvider = speedProvider;
        this.durationUs = durationUs;
        this.frameRate = frameRate;
    }

    public static final class Builder {
        private final MediaItem mediaItem;
        private boolean removeAudio;
        private boolean removeVideo;
        private Effects effects = Effects.EMPTY;
        private SpeedProvider speedProvider;
        private long durationUs = C.TIME_UNSET;
        private int frameRate;

        public Builder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public Builder setRemoveAudio(boolean removeAudio) {
            this.removeAudio = removeAudio;
            return this;
        }

        public Builder setRemoveVideo(boolean removeVideo) {
            this.removeVideo = removeVideo;
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setSpeed(SpeedProvider speedProvider) {
            this.speedProvider = speedProvider;
            return this;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        public EditedMediaItem build() {
            return new EditedMediaItem(mediaItem, removeAudio, removeVideo, effects, speedProvider, durationUs, frameRate);
        }
    }
}
