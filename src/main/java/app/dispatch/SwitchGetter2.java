/*
 * Returns the result of bx2.r0 on target for kind 0 and of fm2.j for any other kind; the target
 * must be the type its kind expects, or the cast throws.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.fm2;

public final class SwitchGetter2 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchGetter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.r0((bx2) this.target);
            default:
                return fm2.j((fm2) this.target);
        }
    }
}
