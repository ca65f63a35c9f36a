/*
 * Drains the view's i_3 queue inside a trace section, invoking each entry as it is taken off the
 * end.
 */
package androidx.compose.ui.platform;

import android.os.Trace;

import kotlin.Unit;

public final class l_2 implements Runnable {
    public final o_2 b;

    public l_2(o_2 view) {
        this.b = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        o_2 view = this.b;
        Trace.beginSection("AndroidOwner:outOfFrameExecutor");
        try {
            // Emptiness is checked again on each pass, so entries added while one runs are run
            // too. Order is last-in, first-out.
            while (!view.i_3.isEmpty()) {
                view.i_3.removeLast().invoke();
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Ending the section in finally keeps trace sections balanced when an entry throws.
            Trace.endSection();
        }
    }
}
