/*
 * Adapts a Function2 taking a Composer and an Integer into a call to AiCreateTTImageProcessing,
 * passing the stored context, title, click handler and value-change handler. The constructor's
 * changed argument is not stored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiCreateScreenWrapper implements Function2 {
    public final Context context;
    public final String title;
    public final Function0 onClick;
    public final Function1 onValueChange;

    public AiCreateScreenWrapper(Context context, String title, Function0 onClick, Function1 onValueChange, int changed) {
        this.context = context;
        this.title = title;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always start from the constant 385 rather than from the caller's mask; the
        // Integer argument is only cast and null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        AiCreateTTImageProcessingKt.AiCreateTTImageProcessing(this.context, this.title, this.onClick, this.onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
