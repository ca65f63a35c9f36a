package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.kl2;
import yads.ql2;

public final class ZeroArgFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ZeroArgFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        // Modes 0 and 1 return a value. Other modes run target as a Function0, discard its result
        // and return Unit.
        switch (mode) {
            case 0:
                response = kl2.d((kl2)target);
                break;
            case 1:
                response = ql2.b((ql2)target);
                break;
            default:
                ((Function0)target).invoke();
                response = Unit.a;
        }
        return response;
    }
}
