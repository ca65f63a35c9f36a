/*
 * Releases a resource according to its runtime type. It also serves as a Long filter for z95 and
 * as a media3 listener event that signals the end of offload presentation. releaseResource closes
 * an AutoCloseable, shuts down and waits for any executor except the common ForkJoinPool, and
 * recycles a TypedArray. Any other type, null included, throws IllegalArgumentException.
 */
package app.dispatch;

import android.content.res.TypedArray;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import yads.vp1;
import yads.z95;

public final class ResourceCloser implements z95, ListenerSet.Event {
    public static void releaseResource(Object obj) throws Exception {
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
            return;
        }
        if (obj instanceof ExecutorService) {
            boolean z = false;
            ExecutorService executorService = (ExecutorService) obj;
            // The common pool never terminates, so awaiting it would loop forever; it is returned
            // from untouched.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean z2 = false;
                    // Waits in one-day steps until termination. The first interrupt triggers
                    // shutdownNow, later interrupts are absorbed, and waiting continues either
                    // way.
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!z2) {
                                executorService.shutdownNow();
                                z2 = true;
                            }
                        }
                    }
                    z = z2;
                }
                // The absorbed interrupt is restored on the current thread before returning, so
                // callers can still see it.
                if (z) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
            return;
        }
        if (!(obj instanceof TypedArray)) {
            throw new IllegalArgumentException();
        }
        ((TypedArray) obj).recycle();
    }

    @Override
    public boolean a(Object obj) {
        return vp1.b((Long) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
    }
}
