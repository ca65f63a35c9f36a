/*
 * Supplies a default value on demand, chosen by the kind fixed at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 supplies mutableFloatStateOf(0.0f); any other kind supplies Boolean.FALSE.
 */
public final class DefaultValueProvider implements Function0 {
    /**
     * Set once in the constructor. Negative values count as non-zero too.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            ProvidableCompositionLocal value = androidx.compose.material.RippleKt.getLocalUseFallbackRippleImplementation();
            return Boolean.FALSE;
        }
        // Each call with kind 0 creates a new float state, so two calls give two independent
        // states, each starting at 0.0.
        return androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
