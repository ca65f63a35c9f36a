/*
 * Function0 that calls one of two static two-argument methods on its captured pair: kind 0 uses
 * yq5.a, and any other kind uses I_2.b.
 */
package app.dispatch;

/** Zero-argument supplier; first and second are captured targets whose meaning depends on kind. */
public final class PairedFunction0 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedFunction0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return yads.yq5.a((yads.yq5)first, (yads.rq5)second);
            default:
                // Here first is the U0_2 and second the I_2, matching the parameter order of b.
                return com.ironsource.I_2.b((com.ironsource.U0_2)first, (com.ironsource.I_2)second);
        }
    }
}
