/*
 * Holds the arguments for ClipEditingContent (a text, a size, a callback and three view models).
 * When invoked as a composable with a Composer, it renders ClipEditingContent with them and
 * returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    /**
     * Forwarded to ClipEditingContent as it is; this class never calls it itself.
     */
    public final Function1 callback;
    public final PelroLioSelectionViewModel filesViewModel;
    /**
     * Passed to ClipEditingContent as a float with no range check here, so any value, including
     * zero or a negative one, reaches the composable.
     */
    public final float size;
    public final String text;
    public final TextViewModel textViewModel;
    public final UIStateControlsViewModel uiStateViewModel;

    public ComposableContent(String str, UIStateControlsViewModel uIStateControlsViewModel, PelroLioSelectionViewModel pelroLioSelectionViewModel, TextViewModel textViewModel, float f, Function1 function1, int i) {
        this.text = str;
        this.uiStateViewModel = uIStateControlsViewModel;
        this.filesViewModel = pelroLioSelectionViewModel;
        this.textViewModel = textViewModel;
        this.size = f;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match ClipEditingContent's parameter list. The Composer comes
        // from the invocation, and the changed flags are fixed at 1.
        ClipEditingContentKt.ClipEditingContent(this.text, this.uiStateViewModel, this.filesViewModel, this.textViewModel, this.size, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
