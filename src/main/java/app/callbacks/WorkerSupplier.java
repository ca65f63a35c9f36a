/*
 * Supplier whose result depends on kind: 0 builds a new ActivityTracker, and any other value
 * returns the Crashlytics workers object.
 */
package app.callbacks;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import app.openad.ActivityTracker;

import kotlin.jvm.functions.Function0;

public final class WorkerSupplier implements Function0 {
    public final int kind;

    public WorkerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, negatives included, takes the Crashlytics branch.
        if (kind == 0) {
            final AppClass app = AppClass.instance;
            return new ActivityTracker();
        } else {
            return CrashlyticsWorkers.Companion.c();
        }
    }
}
