/*
 * Returns a fixed value chosen by mode. Mode 1 gives Unit, mode 0 calls ye0.a, mode 2 calls A1_2.h
 * with the label Autocut, and any other mode gives Boolean.TRUE.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locals.LocalValues;

import yads.ye0;

public final class ConstantFunction2 implements Function0 {
    public final int mode;

    public ConstantFunction2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (mode) {
            case 0:
                value = ye0.a();
                break;
            case 1:
                value = Unit.INSTANCE;
                break;
            case 2:
                value = androidx.compose.runtime.A1_2.h("Autocut");
                break;
            default:
                androidx.compose.runtime.M1_2 state = LocalValues.CURRENT;
                value = Boolean.TRUE;
        }
        return value;
    }
}
