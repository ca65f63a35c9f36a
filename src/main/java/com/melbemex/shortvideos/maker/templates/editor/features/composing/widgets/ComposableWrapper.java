/*
 * Lets showUnsupportedModel be re-invoked as a Function2 of (Composer, Integer), forwarding the
 * model, enabled flag and content lambda captured at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import models.UnsupportedModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls showUnsupportedModel with the captured state, enabled and content. updateChangedFlags always receives
 * 1, whatever the second argument holds.
 */
public final class ComposableWrapper implements Function2 {
    public final UnsupportedModel state;
    public final boolean enabled;
    /**
     * Passed through untouched as the third argument of showUnsupportedModel.
     */
    public final Function2 content;

    public ComposableWrapper(UnsupportedModel state, boolean enabled, Function2 content, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second a non-null Integer, since the casts
        // and getClass throw otherwise, though the Integer's value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UnsupportedModelSectionKt.showUnsupportedModel(state, enabled, content, composer, changed);
        return Unit.INSTANCE;
    }
}
