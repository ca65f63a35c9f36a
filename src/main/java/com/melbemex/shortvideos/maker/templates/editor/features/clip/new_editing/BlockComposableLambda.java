/*
 * Adapts a stored one-argument callback into a composable two-argument function: when invoked with
 * a Composer, it renders BackButton with that callback and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockComposableLambda implements Function2 {
    public final Function1 block;

    public BlockComposableLambda(int i, Function1 function1) {
        this.block = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Composer comes from the first argument, and the changed-flags value is fixed at 1
        // rather than taken from the incoming Integer.
        BackButtonKt.BackButton(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
