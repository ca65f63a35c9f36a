package app.compose;

import core.CallbackHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pointer.PointerChange;

public final class ThunkAction implements Function1 {
    public final int kind;
    public final CallbackHolder target;

    public ThunkAction(CallbackHolder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parent) {
        int kind = this.kind;
        CallbackHolder target = this.target;
        switch (kind) {
            case 0:
                {
                    Function0 callback = (Function0) target;
                    PointerChange scope = (PointerChange) parent;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = (Function1) target;
                    Float value = (Float) parent;
                    value.floatValue();
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
