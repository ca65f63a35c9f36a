package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import java.util.Objects;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copies a received Boolean into target.
 */
public final class FlagSetter implements Function1 {

    public final s0_2 source;
    public final s0_2 target;


    public FlagSetter(s0_2 source, s0_2 target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Boolean. A null fails on unboxing before target is written.
        boolean value = (Boolean) arg;
        target.setValue(value);
        ((Boolean) target.getValue()).booleanValue();
        Objects.toString(source);
        return Unit.a;
    }
}
