/*
 * Adapts UnsupportedModelDialog.showUnsupportedDialog to a two-argument composable body, passing
 * the stored model, enabled flag and content function on each invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import models.UnsupportedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleableContentRenderer implements Function2 {
    public final UnsupportedModel item;
    public final boolean enabled;
    public final Function2 content;

    public ToggleableContentRenderer(UnsupportedModel item, boolean enabled, Function2 content, int i) {
        this.item = item;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final UnsupportedModel localItem = item;
        final boolean localEnabled = enabled;
        final Function2 localContent = content;

        // The flag argument is only cast, which throws if it is null or not an Integer; the dialog
        // always gets updateChangedFlags(1) instead.
        UnsupportedModelDialog.showUnsupportedDialog(localItem, localEnabled, localContent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
