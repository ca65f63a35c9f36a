// Stand-in for media3-transformer's Transformer (media3-transformer and media3-effect are served
// by no registry here; media3 common/exoplayer are). Called members only: the progress query.
package androidx.media3.transformer;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    /** Percent done of the running export, or -1 while none runs. */
    private volatile int progress = -1;

    /** Writes the running export's percent into the holder; NOT_STARTED while none runs. */
    public int getProgress(ProgressHolder progressHolder) {
        int current = progress;
        if (current < 0) return PROGRESS_STATE_NOT_STARTED;
        progressHolder.progress = current;
        return PROGRESS_STATE_AVAILABLE;
    }
}
