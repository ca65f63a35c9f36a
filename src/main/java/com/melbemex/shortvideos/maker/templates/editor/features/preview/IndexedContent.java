/*
 * Forwards a stored index and click callback to PreviewActionButtonKt.ActionButton each time it is
 * invoked as a composable body.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedContent implements Function2 {
    public final int index;
    public final Function0 onClick;

    public IndexedContent(int index, int i, Function0 onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final int localIndex = index;

        final Function0 localOnClick = onClick;

        // The caller's flag argument is only cast, which throws if it is null or not an Integer; a
        // fixed 1 goes through updateChangedFlags instead.
        PreviewActionButtonKt.ActionButton(localIndex, localOnClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
