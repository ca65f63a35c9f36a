/*
 * Writes the Boolean argument into target and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import java.util.Objects;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagSetter implements Function1 {

    public final MutableState source;
    public final MutableState target;


    public FlagSetter(MutableState source, MutableState target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument throws on the cast or the unboxing, before target is
        // written.
        boolean value = (Boolean) arg;
        target.setValue(value);
        ((Boolean) target.getValue()).booleanValue();
        Objects.toString(source);
        return Unit.INSTANCE;
    }
}
