/*
 * Base holder for an MLTask run on a given Executor. Construction pins the task and queues a
 * preload whose failure is only logged. close, which is also marked with B_2 for ON_DESTROY,
 * cancels that preload and unpins the task.
 */
package vision;

import W8.h_2;

import androidx.lifecycle.B_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.r_2;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.MLTask;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileVisionBase<DetectionResultT> implements Closeable, r_2 {
    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
    public final MLTask detector;
    public final Executor executor;
    /**
     * Guards close so that cancel and unpin happen once, even when close is called repeatedly or
     * from both lifecycle and code.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();

    public MobileVisionBase(h_2 mLTask, Executor executor) {
        this.detector = mLTask;
        this.executor = executor;
        // Field initializers have already run here, so the token source exists before its token is
        // used.
        mLTask.pin();
        mLTask.callAfterLoad(executor, NullResultCallable.INSTANCE, cancellationTokenSource.getToken()).addOnFailureListener(PreloadFailureListener.INSTANCE);
    }

    @Override // java.io.Closeable
    @B_2(k_2.a_2.ON_DESTROY)
    public synchronized void close() {
        if (!this.closed.getAndSet(true)) {
            this.cancellationTokenSource.cancel();
            this.detector.unpin(this.executor);
        }
    }
}
