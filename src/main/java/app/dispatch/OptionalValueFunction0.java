/*
 * Supplies a value chosen by kind, with no captured state: kind 0 calls pc0.b() and any other kind
 * If_2.d(), anew on each invoke.
 */
package app.dispatch;

import com.inmobi.media.If_2;

import kotlin.jvm.functions.Function0;

import yads.pc0;

public final class OptionalValueFunction0 implements Function0 {
    public final int kind;

    public OptionalValueFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b();
            default:
                return If_2.d();
        }
    }
}
