/*
 * Accepts two Integers and returns Unit without using them; unboxing throws NullPointerException
 * for null and ClassCastException for non-Integer arguments.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpIntPairConsumer implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o).intValue();
        ((Integer) o1).intValue();
        return Unit.INSTANCE;
    }
}
