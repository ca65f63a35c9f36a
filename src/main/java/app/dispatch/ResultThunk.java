/*
 * Supplier that picks by kind one of four static calls on its target: am2.n, jl2.g, po0.s, or
 * LiveSession.c for any other kind.
 */
package app.dispatch;

import com.google.firebase.ai.type.LiveSession;

import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.jl2;
import yads.po0;

public final class ResultThunk implements Function0 {
    public final int kind;
    /**
     * Typed as Object; its real type has to match the chosen kind, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ResultThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> am2.n((am2) this.target);
            case 1 -> jl2.g((jl2) this.target);
            case 2 -> po0.s((po0) this.target);
            default -> LiveSession.c((LiveSession) this.target);
        };
    }
}
