package app.dispatch;

/** Long predicate and task continuation that always yields -1. */
public final class TaskContinuationPredicate implements yads.z95, com.google.android.gms.tasks.Continuation {
    @Override
    public boolean a(Object l) {
        return yads.ra1.b(((java.lang.Long)(l)).longValue());
    }

    /**
     * The task is never read, so a failed task also yields -1.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return -1;
    }
}
