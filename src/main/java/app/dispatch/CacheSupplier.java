/*
 * Dispatches by kind to one of several zero-argument actions: cancelling a text drag observer,
 * setting a MutableState to false, or building a Coil memory cache for a Context.
 */
package app.dispatch;

import android.content.Context;

import coil.memory.MemoryCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

public final class CacheSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public CacheSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.b0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((androidx.compose.foundation.text.TextDragObserver) target).onCancel();
                return Unit.INSTANCE;
            case 2:
                ((androidx.compose.runtime.MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Context context = (Context) target;
                MemoryCache.Builder memoryBuilder = new MemoryCache.Builder(context);
                // With the percentage set to zero, the byte limit set next decides the cache size:
                // 30 * 1024 * 1024 = 31,457,280 bytes, or 30 MiB.
                memoryBuilder.maxSizePercent(0.0d);
                memoryBuilder.maxSizeBytes(30 * 1024 * 1024);
                return memoryBuilder.build();
        }
    }
}
