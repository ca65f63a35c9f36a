/*
 * Groups a span helper, a Long predicate, a feature-status callback and a task continuation. On
 * true, b runs m5.g_2's setup under w5.a_2's guard and records whether its c or d collection holds
 * anything. then turns a finished token task into an already completed task holding a b8.c_2,
 * whether the source task succeeded or failed.
 */
package app.dispatch;

/** Long predicate, App Check token continuation and feature-check callback. */
public final class TokenResultContinuation implements yads.z95, com.google.android.gms.tasks.Continuation, com.facebook.internal.e_2.a_2 {
    public static void applyStyleSpan(int style, android.text.SpannableStringBuilder builder, int start, int end, int spanFlags) {
        // Attaches a new StyleSpan with the given style from start to end, using the caller's span
        // flags.
        builder.setSpan(new android.text.style.StyleSpan(style), start, end, spanFlags);
    }

    @Override
    public boolean a(Object t) {
        return yads.bh1.a(((java.lang.Long)(t)).longValue());
    }

    @Override
    public void b(boolean status) {
        if (status){
            m5.g_2 instance = m5.g_2.a;
            // Skips all work when w5.a_2.b reports the class; otherwise any Throwable from the
            // setup goes to w5.a_2.a instead of propagating.
            if (!w5.a_2.b(m5.g_2.class)){
                try {
                    m5.g_2.a.a();
                    boolean enabled = true;
                    // b ends true when c or d is non-empty, and false only when both are empty.
                    if (m5.g_2.c.isEmpty() && m5.g_2.d.isEmpty()){
                        enabled = false;
                    }
                    m5.g_2.b = enabled;
                } catch (java.lang.Throwable exception) {
                    w5.a_2.a(m5.g_2.class, exception);
                }
            }
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        Object result;
        if (task.isSuccessful()){
            // On success the token result is converted through b8.c_2.c and wrapped in a completed
            // task.
            result = com.google.android.gms.tasks.Tasks.forResult(b8.c_2.c((Y7.b_2) task.getResult()));
        } else {
            java.lang.Exception exception = task.getException();
            java.lang.String exceptionMessage = exception.getMessage();
            // A null exception message is replaced with a fixed description, and the original
            // exception stays as the FirebaseException's cause.
            if (exceptionMessage == null){
                exceptionMessage = "Unknown error generating limited use App Check token";
            }
            com.google.firebase.FirebaseException cause = new com.google.firebase.FirebaseException(exceptionMessage, task.getException());
            // Failure still produces a successful task, carrying the fixed token string and the
            // non-null cause, so callers have to inspect the b8.c_2 to see the error.
            b8.c_2 error = new b8.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", com.google.android.gms.common.internal.Preconditions.checkNotNull(cause));
            result = com.google.android.gms.tasks.Tasks.forResult(error);
        }
        return result;
    }
}
