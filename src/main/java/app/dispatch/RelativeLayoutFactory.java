/*
 * Groups a RelativeLayout params builder with a Double predicate and a media cache-key factory
 * that defers to CacheKeyFactory's static default.
 */
package app.dispatch;

import android.widget.RelativeLayout;

import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;

import yads.cb1;
import yads.z95;

public final class RelativeLayoutFactory implements z95, CacheKeyFactory {
    /**
     * n and n2 are the width and height, and n3 is one RelativeLayout verb added with addRule, so
     * each call sets exactly one rule, e.g. (MATCH_PARENT, WRAP_CONTENT, ALIGN_PARENT_BOTTOM).
     */
    public static RelativeLayout.LayoutParams createLayoutParams(final int n, final int n2, final int n3) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(n, n2);
        layoutParams.addRule(n3);
        return layoutParams;
    }

    @Override
    public boolean a(final Object o) {
        return cb1.d((Double) o);
    }

    @Override
    public String buildCacheKey(final DataSpec spec) {
        return CacheKeyFactory.a(spec);
    }
}
