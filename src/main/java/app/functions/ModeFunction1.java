/*
 * One-argument action chosen by mode: mode 0 marks the semantics receiver's progress as
 * indeterminate and returns Unit, while every other mode casts the argument to b81 and returns
 * ci1.a's result.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.semantics.ProgressRangeInfo;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsReceiver;

import yads.b81;
import yads.ci1;

public final class ModeFunction1 implements Function1 {
    public final int mode;

    public ModeFunction1(int mode) {
        this.mode = mode;
    }

    public final Object invoke(Object argument) {
        switch(this.mode) {
            case 0:
                SemanticsProperties.setProgressRangeInfo((SemanticsReceiver)argument, ProgressRangeInfo.INDETERMINATE);
                return Unit.INSTANCE;
            default:
                return ci1.a((b81)argument);
        }
    }
}
