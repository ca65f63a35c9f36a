package app.dispatch;

/** Predicate over a Double value. */
public final class DoublePredicate implements yads.z95 {
    /**
     * A null argument throws NullPointerException when unboxed.
     */
    @Override
    public final boolean a(Object t) {
        return yads.eg1.a(((java.lang.Double)(t)).doubleValue());
    }
}
