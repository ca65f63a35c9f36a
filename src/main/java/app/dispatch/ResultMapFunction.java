/*
 * Maps one argument by mode. Mode 0 passes the stored Function1 and the argument, as an ih4, to
 * fh4.a. Any other mode feeds the argument's packed offset to the stored gesture handler and
 * returns Unit.
 */
package app.dispatch;

import controls.InputKind;

import geometry.Offset;

import gestures.GestureHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.fh4;
import yads.ih4;

public final class ResultMapFunction implements Function1 {
    public final int mode;
    public final Object target;

    public ResultMapFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        Object output;
        switch (mode) {
            case 0:
                output = fh4.a((Function1)this.target, (ih4)p1);
                break;
            default:
                ((GestureHandler)this.target).handle(((Offset)p1).packedValue, InputKind.Default.INSTANCE);
                output = Unit.INSTANCE;
        }
        return output;
    }
}
