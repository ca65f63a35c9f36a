/*
 * Runnable that performs one of two three-argument calls chosen by kind: kind 0 calls a on first
 * with second and third, and any other kind passes all three to k4_2.f.
 */
package app.dispatch;

/** Runnable that calls one of two methods on its three targets, chosen by kind. */
public final class ActionRunnable implements java.lang.Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((yads.t73)first).a((yads.jj2)second, (yads.x73)third);
                break;
            // The casts happen when run executes, so mismatched arguments fail then rather than at
            // construction.
            default:
                com.applovin.impl.k4_2.f((com.applovin.impl.k4_2)first, (android.view.View)second, (java.util.List)third);
                break;
        }
    }
}
