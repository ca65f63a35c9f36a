package app.dispatch;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

// import yads.jo5; (SDK internal, not in the build)

/**
 * Kind 0 orders jo5 values, and any other kind orders cache spans. Both arguments must have the
 * same type.
 */
public final /* synthetic */ class SpanComparator implements Comparator {
    public final /* synthetic */ int kind;

    public /* synthetic */ SpanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // return jo5.a((jo5) left, (jo5) right);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Least recently touched first, as the LRU cache evictor orders them; equal touch
                // times fall back to the spans' own order.
                return ((CacheSpan) left).lastTouchTimestamp != ((CacheSpan) right).lastTouchTimestamp ? Long.compare(((CacheSpan) left).lastTouchTimestamp, ((CacheSpan) right).lastTouchTimestamp) : ((CacheSpan) left).compareTo((CacheSpan) right);
        }
    }
}
