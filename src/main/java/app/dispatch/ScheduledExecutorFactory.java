/*
 * Supplies a ScheduledExecutorService to the component container, checks Long values through
 * nv3.a, and offers an integer offset helper.
 */
package app.dispatch;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.Container;
import components.Factory;

import java.util.concurrent.ScheduledExecutorService;

import yads.nv3;
import yads.z95;

public final class ScheduledExecutorFactory implements z95, Factory {
    /**
     * Adds the net change to the other two terms: base 10, added 5, removed 2 and offsetInt 1 give
     * (5 - 2) + 1 + 10 = 14. Large inputs wrap on int overflow.
     */
    public static int combineOffsets(int base, int added, int removed, int offsetInt) {
        int offset = (added - removed) + offsetInt + base;
        return offset;
    }

    @Override
    public boolean a(Object value) {
        Long longValue = (Long)value;
        boolean result = nv3.a(longValue);
        return result;
    }

    @Override
    public final Object create(Container container) {
        // The executor comes from ExecutorsRegistrar.c and is then cast, so a value that is not a
        // ScheduledExecutorService throws ClassCastException.
        Object executor = ExecutorsRegistrar.c.get();
        ScheduledExecutorService service = (ScheduledExecutorService)executor;
        return service;
    }
}
