package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import inapp.ModelItem;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls showUnsupportedModel with the captured state, enabled and content. R0_2.a always receives
 * 1, whatever the second argument holds.
 */
public final class ComposableWrapper implements Function2 {
    public final ModelItem state;
    public final boolean enabled;
    public final Function2 content;

    public ComposableWrapper(ModelItem state, boolean enabled, Function2 content, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        ((Integer) o1).getClass();
        int changed = R0_2.a(1);
        UnsupportedModelSectionKt.showUnsupportedModel(state, enabled, content, composer, changed);
        return Unit.INSTANCE;
    }
}
