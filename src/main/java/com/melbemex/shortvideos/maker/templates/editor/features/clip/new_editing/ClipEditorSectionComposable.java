/*
 * Calls ClipActionsKt.ActionMenu with the captured state, action callback and dismiss callback,
 * using the composer passed to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipEditorSectionComposable implements Function2 {
    public final ClipEditingState state;
    public final Function1 onAction;
    public final Function0 onDismiss;

    public ClipEditorSectionComposable(ClipEditingState state, Function1 onAction, Function0 onDismiss, int changed) {
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are updateChangedFlags(1) on every call, so neither changed value, from the
        // constructor or from invoke, reaches ActionMenu.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClipActionsKt.ActionMenu(this.state, this.onAction, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
