// Stand-in for media3-transformer's Composition (not served here): what an export was started with,
// its sequences (the video clips first, then any sound track) and the effects on the whole video.
// The export works on the first sequence, the video clips (item is its first).
package androidx.media3.transformer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Composition {
    public final EditedMediaItem item;
    public final List<EditedMediaItemSequence> sequences;
    public final Effects effects;

    Composition(EditedMediaItem item) {
        this(item, Collections.emptyList(), Effects.EMPTY);
    }

    private Composition(EditedMediaItem item, List<EditedMediaItemSequence> sequences, Effects effects) {
        this.item = item;
        this.sequences = sequences;
        this.effects = effects;
    }

    public static final class Builder {
        private final List<EditedMediaItemSequence> sequences;
        private Effects effects = Effects.EMPTY;

        public Builder(EditedMediaItemSequence... sequences) {
            this(Arrays.asList(sequences));
        }

        public Builder(List<EditedMediaItemSequence> sequences) {
            this.sequences = sequences;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        public Composition build() {
            if (sequences.isEmpty() || sequences.get(0).editedMediaItems.isEmpty()) {
                throw new IllegalArgumentException("The composition has no media item");
            }
            return new Composition(sequences.get(0).editedMediaItems.get(0), sequences, effects);
        }
    }
}
