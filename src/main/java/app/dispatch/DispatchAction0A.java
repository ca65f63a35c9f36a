/*
 * Function0 whose kind, set once at construction, picks the call. Kind 0 returns iq5.b on the
 * target; any other kind returns Ld_2.e on it.
 */
package app.dispatch;

import com.inmobi.media.Ld_2;

import kotlin.jvm.functions.Function0;

import yads.iq5;

public final class DispatchAction0A implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchAction0A(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return iq5.b((iq5) target);
            default:
                return Ld_2.e((Ld_2) target);
        }
    }
}
