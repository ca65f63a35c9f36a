/*
 * Calls AiCreateScreen.show again with the title, context, subtitle, file selection, callbacks and
 * flags captured at construction, so the same screen can be composed again with a fresh Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import app.media.serial.FileSelectionModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiCreateScreenUpdater implements Function2 {
    public final String title;
    public final Context context;
    public final String subtitle;
    public final FileSelectionModel fileGroup;
    public final Function0 onDismiss;
    public final Function1 onResult;
    /**
     * Holds the flags from the original call. invoke sets bit 0 on them before they reach the
     * composer.
     */
    public final int changedFlags;

    public AiCreateScreenUpdater(String str, Context context, String str2, FileSelectionModel fileSelectionModel, Function0 function0, Function1 function1, int i) {
        this.title = str;
        this.context = context;
        this.subtitle = str2;
        this.fileGroup = fileSelectionModel;
        this.onDismiss = function0;
        this.onResult = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored flags are OR-ed with 1 and passed through updateChangedFlags
        // instead.
        AiCreateScreen.show(this.title, this.context, this.subtitle, this.fileGroup, this.onDismiss, this.onResult, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
