/*
 * Function object that uses its selector to choose an action on the stored target. Selector 0
 * forwards the target and the input to a static helper and returns its result. Any other selector
 * treats the target as a tag string, sets that tag and level 5 on the input log builder, and
 * returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.LogBuilder;
import logging.LogConfigurer;

import yads.sj1;
import yads.yj1;

public final class DispatchFunction1 implements Function1 {
    public final int selector;
    public final Object target;

    public DispatchFunction1(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return sj1.a((yj1) target, input);
            default:
                String tag = (String) target;
                LogBuilder logBuilder = (LogBuilder) input;
                LogConfigurer.setTag(logBuilder, tag);
                LogConfigurer.setLevel(logBuilder, 5);
                return Unit.INSTANCE;
        }
    }
}
