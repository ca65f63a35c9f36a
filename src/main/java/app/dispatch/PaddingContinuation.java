/*
 * Static helper that chains an s0_2 padding element onto a modifier, plus a Long predicate through
 * ra1.a and a fixed task continuation.
 */
package app.dispatch;

/** Long predicate and task continuation that always yields 403. */
public final class PaddingContinuation implements yads.z95, com.google.android.gms.tasks.Continuation {
    public static w0.l_2 applyPadding(float paddingHz, boolean paddingVt, w0.l_2 modifier) {
        return modifier.then(new androidx.compose.foundation.layout.s0_2(paddingHz, paddingVt));
    }

    @Override
    public boolean a(Object l) {
        return yads.ra1.a(((java.lang.Long)(l)).longValue());
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Ignores the task entirely, failed or not, and yields the boxed Integer 403.
        return 403;
    }
}
