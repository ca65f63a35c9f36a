package app.dispatch;

/** Predicate over a Long value; the check used depends on kind. */
public final class LongPredicate4 implements yads.z95 {
    public final int kind;

    public LongPredicate4(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object t) {
        switch (kind) {
            // Passes the boxed Long through, so a null argument reaches gp0.b.
            case 0:
                return yads.gp0.b((java.lang.Long)(t));
            // Unboxes first, so a null argument throws NullPointerException.
            default:
                return yads.xj1.a(((java.lang.Long)(t)).longValue());
        }
    }
}
