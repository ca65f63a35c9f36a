/*
 * One Kotlin function class with two behaviours chosen by kind. Kind 0 passes both captured
 * objects and the argument to sk1.a, and any other kind starts a scroll effect for a grid state.
 */
package app.dispatch;

import app.editor.compose.W_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.aa1;
import yads.sk1;
import yads.y91;

public final class KindedFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return sk1.a((sk1) this.first, (y91) this.second, (aa1) arg);
            default:
                // In this branch first must be an Re.I_2, second an L.Q_2, and the argument a
                // non-null Float, or the casts and the unboxing throw.
                Re.I_2 coroutineScope = (Re.I_2) this.first;
                L.Q_2 gridState = (L.Q_2) this.second;
                float scrollAmount = ((Float) arg).floatValue();

                // Passes the captured scope and a new W_2.ScrollEffect holding the grid state and
                // the scroll amount to Re.h_2.c, ignores that call's result, and returns Unit.
                Re.h_2.c(coroutineScope, null, null, new W_2.ScrollEffect(gridState, scrollAmount, null), 3);
                return Unit.INSTANCE;
        }
    }
}
