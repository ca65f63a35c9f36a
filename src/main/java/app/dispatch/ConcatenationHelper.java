package app.dispatch;

import android.view.WindowManager;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentContext;
import components.ComponentFactory;
import components.ComponentKey;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.tj;

import java.util.concurrent.ScheduledExecutorService;

import results.NoOpResult;

import yads.bz4;
import yads.zy4;

/**
 * Implements three single-method interfaces at once. Each method has its own argument
 * expectations.
 */
public final class ConcatenationHelper implements zy4, FunctionWithThrowable, ComponentFactory {
    /**
     * Appends the five parts in order. A null in p1 to p4 is written as "null", but a null p0
     * makes the StringBuilder constructor throw NullPointerException.
     */
    public static StringBuilder joinFive(String p0, String p1, String p2, String p3, String p4) {
        return new StringBuilder(p0).append(p1).append(p2).append(p3).append(p4);
    }

    @Override
    public int a() {
        return bz4.h();
    }

    @Override
    public Object apply(Object obj) {
        return tj.a((WindowManager) obj);
    }

    @Override
    public Object create(ComponentContext componentContext) {
        ComponentKey<ScheduledExecutorService> componentKey = ExecutorsRegistrar.a;
        // Returns the shared no-op result whatever context is given.
        return NoOpResult.INSTANCE;
    }
}
