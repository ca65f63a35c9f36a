/*
 * Adapts the CloseHeader composable into a Kotlin two-argument function that keeps the close
 * callback to pass along.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseHeaderUpdate implements Function2 {
    public final Function0 onClose;

    /**
     * The leading int is not stored; only the callback is kept.
     */
    public CloseHeaderUpdate(int i, Function0 function0) {
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are always updateChangedFlags(1), and the second invoke argument is unused.
        CloseHeaderKt.CloseHeader(this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
