/*
 * Supplies a value by kind with no held state. Kind 0 returns a64.a(), kind 1 returns
 * FunctionCallPart.Internal.FunctionCall.a(), and any other kind returns Unit.
 */
package app.dispatch;

import com.google.firebase.ai.type.FunctionCallPart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.a64;

public final class Supplier0 implements Function0 {

    public final int kind;

    public Supplier0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return a64.a();
            case 1:
                return FunctionCallPart.Internal.FunctionCall.a();
            default:
                return Unit.INSTANCE;
        }
    }
}
