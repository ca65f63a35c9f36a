// Stand-in for media3-transformer's EditedMediaItemSequence (not served here): items played one
// after another, and whether the sequence loops to the length of the others (a sound track).
package androidx.media3.transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EditedMediaItemSequence {
    public final List<EditedMediaItem> editedMediaItems;
    public final boolean isLooping;

    private EditedMediaItemSequence(List<EditedMediaItem> editedMediaItems, boolean isLooping) {
        this.editedMediaItems = editedMediaItems;
        this.isLooping = isLooping;
    }

    public static final class Builder {
        private final List<EditedMediaItem> items = new ArrayList<>();
        private boolean isLooping;

        public Builder(EditedMediaItem... items) {
            this.items.addAll(Arrays.asList(items));
        }

        public Builder addItem(EditedMediaItem item) {
            items.add(item);
            return this;
        }

        public Builder addItems(List<EditedMediaItem> items) {
            this.items.addAll(items);
            return this;
        }

        public Builder setIsLooping(boolean isLooping) {
            this.isLooping = isLooping;
            return this;
        }

        /**
         * The flag is neither stored nor used, unlike media3, where forcing the audio track makes
         * the sequence carry sound (silence where its items have none).
         */
        public Builder experimentalSetForceAudioTrack(boolean forceAudioTrack) {
            return this;
        }

        public EditedMediaItemSequence build() {
            return new EditedMediaItemSequence(new ArrayList<>(items), isLooping);
        }
    }
}
