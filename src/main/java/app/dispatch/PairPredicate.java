package app.dispatch;

import yads.z95;

/** Picks by {@code kind} which check tests the value; also holds a shared string helper. */
public final class PairPredicate implements z95 {
    public final int kind;

    public PairPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Appends to the caller's builder and returns all of its content, for example "x" with 3 and
     * "px" gives "x3px".
     */
    public static String appendAndBuild(int number, String suffix, StringBuilder builder) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public boolean a(Object first) {
        switch (kind) {
            case 0: return yads.gp0.a((java.lang.Long) first);
            default: return yads.xj1.a(((java.lang.Double) first).doubleValue());
        }
    }
}
