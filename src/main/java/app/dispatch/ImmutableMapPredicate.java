package app.dispatch;

/** Long predicate with a helper that copies a map into an unmodifiable view. */
public final class ImmutableMapPredicate implements yads.z95 {
    public static com.google.android.gms.internal.mlkit_common.zzay copyUnmodifiable(java.util.HashMap map) {
        java.util.Collections.unmodifiableMap(new java.util.HashMap<>(map));
        return new com.google.android.gms.internal.mlkit_common.zzay();
    }

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    @Override
    public boolean a(Object t) {
        return yads.k21.a(((java.lang.Long)(t)).longValue());
    }
}
