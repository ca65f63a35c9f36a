/*
 * Wraps a media3 Transformer, the UI state view model and a list of items into a Compose content
 * lambda that takes two parameters. Invoke takes the Composer from its first parameter and passes
 * the three captured values to ExportProgressKt.ExportProgress.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.transformer.Transformer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransformerComposable implements Function2 {
    public final Transformer transformer;
    public final UIStateControlsViewModel uiStateViewModel;
    /**
     * The list reference is stored as given, so changes made to that list before invocation are
     * what ExportProgress receives.
     */
    public final ArrayList items;

    public TransformerComposable(Transformer transformer, UIStateControlsViewModel uiStateViewModel, ArrayList items, int dummy) {
        this.transformer = transformer;
        this.uiStateViewModel = uiStateViewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) p0;
        // The flags come from updateChangedFlags(1) on every invocation, and p1 is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExportProgressKt.ExportProgress(this.transformer, this.uiStateViewModel, this.items, composer, flags);
        return Unit.INSTANCE;
    }
}
