/*
 * Replays one of two composables from captured arguments. When kind is 0 it shows
 * DownloadStatusDialog, with first as the DownloadState and second as its callback; any other
 * value renders first as ScopedContent in the ContentScope held in second.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;

import material.ContentScope;
import material.ScopedContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposableLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The changed argument is not stored.
     */
    public SwitchingComposableLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Int argument is only cast, never used; both branches pass R0_2.a(1) in its
                // place.
                CutoutWidgetsKt.DownloadStatusDialog((DownloadState) this.first, function1, composer, androidx.compose.runtime.R0_2.a(1));
                return Unit.INSTANCE;
            default:
                ContentScope scope = (ContentScope) this.second;
                Composer contentComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ScopedContent) this.first).render(scope, contentComposer, androidx.compose.runtime.R0_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
