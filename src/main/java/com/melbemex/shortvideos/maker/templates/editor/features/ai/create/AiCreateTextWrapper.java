/*
 * Adapts a Function2 taking a Composer and an Integer into a call to the AiCreate composable with
 * the stored text and click handler.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiCreateTextWrapper implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public AiCreateTextWrapper(String text, Function0 onClick, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // This is the only wrapper here that keeps the caller's mask: the low bit is forced on
        // before conversion. For example, changedFlags 6 becomes 7, and 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AiCreateKt.AiCreate(this.text, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
