// Stand-in for media3-transformer's Transformer (media3-transformer and media3-effect are served
// by no registry here; media3 common/exoplayer are). Called members only: the builder, the
// listener, start (of one item or of a composition), the progress query and cancel. An export runs on its own thread through
// TranscodeJob (MediaCodec and MediaMuxer) and reports to the listener on the looper of the
// thread that built the Transformer.
package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    /** What an export's end is told to. */
    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {}
        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {}
        default void onFallbackApplied(Composition composition, TransformationRequest originalTransformationRequest,
                                       TransformationRequest fallbackTransformationRequest) {}
    }

    public static final class Builder {
        private final Context context;
        private final List<Listener> listeners = new ArrayList<>();
        private DefaultEncoderFactory encoderFactory;
        private String videoMimeType;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setEncoderFactory(DefaultEncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder setVideoMimeType(String videoMimeType) {
            this.videoMimeType = videoMimeType;
            return this;
        }

        /** The sound track is copied as it is, so the requested audio format is not applied. */
        public Builder setAudioMimeType(String audioMimeType) {
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            return new Transformer(context, encoderFactory, videoMimeType, new ArrayList<>(listeners), new Handler(looper));
        }
    }

    private final Context context;
    private final DefaultEncoderFactory encoderFactory;
    private final String videoMimeType;
    private final List<Listener> listeners;
    private final Handler handler;
    private volatile TranscodeJob job;

    /** Percent done of the running export, or -1 while none runs. */
    volatile int progress = -1;

    private Transformer(Context context, DefaultEncoderFactory encoderFactory, String videoMimeType,
                        List<Listener> listeners, Handler handler) {
        this.context = context;
        this.encoderFactory = encoderFactory;
        this.videoMimeType = videoMimeType;
        this.listeners = listeners;
        this.handler = handler;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    /** Starts exporting the item to the file at path; the listener hears how it ends. */
    public void start(EditedMediaItem item, String path) {
        start(new Composition(item), path);
    }

    /**
     * Starts exporting a composition to the file at path: its video clips in turn, sized by the
     * composition's Presentation; the listeners hear how it ends.
     */
    public void start(Composition composition, String path) {
        if (job != null) throw new IllegalStateException("An export is already running");
        int bitrate = encoderFactory == null ? 0 : encoderFactory.videoBitrate();
        job = new TranscodeJob(context, composition, path, videoMimeType, bitrate, this);
        progress = 0;
        Thread thread = new Thread(() -> {
            ExportResult result = new ExportResult();
            ExportException error = null;
            try {
                job.run(result);
            } catch (Exception e) {
                error = e instanceof ExportException ? (ExportException) e : new ExportException(e.getMessage(), e);
            }
            ExportException failure = error;
            handler.post(() -> {
                boolean cancelled = job == null;
                job = null;
                progress = -1;
                if (cancelled) return;
                for (Listener listener : new ArrayList<>(listeners)) {
                    if (failure == null) listener.onCompleted(composition, result);
                    else listener.onError(composition, result, failure);
                }
            });
        }, "Transformer:export");
        thread.start();
    }

    /** Writes the running export's percent into the holder; NOT_STARTED while none runs. */
    public int getProgress(ProgressHolder progressHolder) {
        int current = progress;
        if (current < 0) return PROGRESS_STATE_NOT_STARTED;
        progressHolder.progress = current;
        return PROGRESS_STATE_AVAILABLE;
    }

    /** Stops the running export; its listener hears nothing more. */
    public void cancel() {
        TranscodeJob running = job;
        job = null;
        progress = -1;
        if (running != null) running.cancel();
    }
}
