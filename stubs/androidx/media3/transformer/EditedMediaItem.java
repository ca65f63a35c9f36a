// Stand-in for media3-transformer's EditedMediaItem (not served here): a media item, whether its
// sound is dropped, and its effects; its duration, frame rate, speed and dropping of the picture are
// taken and not applied.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.SpeedProvider;

public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final Effects effects;

    private EditedMediaItem(MediaItem mediaItem, boolean removeAudio, Effects effects) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.effects = effects;
    }

    public static final class Builder {
        private final MediaItem mediaItem;
        private boolean removeAudio;
        private Effects effects = Effects.EMPTY;

        public Builder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public Builder setRemoveAudio(boolean removeAudio) {
            this.removeAudio = removeAudio;
            return this;
        }

        public Builder setRemoveVideo(boolean removeVideo) {
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            return this;
        }

        public Builder setSpeed(SpeedProvider speedProvider) {
            return this;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        public EditedMediaItem build() {
            return new EditedMediaItem(mediaItem, removeAudio, effects);
        }
    }
}
