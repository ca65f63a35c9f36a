/*
 * Runs two traced steps on the delegate in a fixed order: f.a(true) inside "measureAndLayout",
 * then e() inside "checkForSemanticsChanges", and finally clears flag L.
 */
package androidx.compose.ui.platform;

import android.os.Trace;

import kotlin.Unit;

public final class w_2 implements Runnable {
    public final x_2 b;

    public w_2(x_2 delegate) {
        this.b = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        x_2 delegate = this.b;
        Trace.beginSection("measureAndLayout");
        try {
            delegate.f.a(true);
            Unit unit = Unit.INSTANCE;
        } finally {
            Trace.endSection();
        }
        Trace.beginSection("checkForSemanticsChanges");
        try {
            delegate.e();
        } finally {
            Trace.endSection();
        }
        // L is cleared only after both steps finish. If either throws, its finally still ends the
        // trace section, but this line is skipped and L stays as it was.
        delegate.L = false;
    }
}
