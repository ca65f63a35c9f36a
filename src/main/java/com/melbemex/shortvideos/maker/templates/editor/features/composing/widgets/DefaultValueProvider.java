package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.I0_2;
import androidx.compose.runtime.M1_2;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 supplies I0_2.a(0.0f); any other kind supplies Boolean.FALSE.
 */
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            M1_2 value = app.material.R0_2.a;
            return Boolean.FALSE;
        }
        return I0_2.a(0.0f);
    }
}
