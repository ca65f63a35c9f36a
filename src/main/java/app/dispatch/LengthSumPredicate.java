package app.dispatch;

/** Long predicate with a helper adding a string's length to two offsets. */
public final class LengthSumPredicate implements yads.z95, yads.v11 {
    /**
     * Example: "abc" with base 2 and index 5 gives 10; large sums wrap as int.
     */
    public static int lengthPlusOffsets(int base, int index, String params) {
        return params.length() + base + index;
    }

    @Override
    public boolean a(Object t) {
        return yads.eg1.b(((java.lang.Long)(t)).longValue());
    }
}
