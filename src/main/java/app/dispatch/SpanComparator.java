package app.dispatch;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

import yads.jo5;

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
                return jo5.a((jo5) left, (jo5) right);
            default:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) left, (CacheSpan) right);
        }
    }
}
