/*
 * Takes two Integer arguments, unboxes them and returns Unit with no other effect; non-Integer
 * arguments throw ClassCastException.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpIntPairAction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Integer) first).intValue();
        ((Integer) second).intValue();
        return Unit.INSTANCE;
    }
}
