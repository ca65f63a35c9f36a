/*
 * Composable callback that redraws SelectedMediaCardKt.MediaSelectionContent for one file from the
 * values captured at construction; the Composer comes in as the first argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes MediaSelectionContent with the captured context, file, index, label and click
 * handler. The changed flags have their lowest bit set.
 */
public final class PickerItemComposable implements Function2 {
    public final Context context;
    public final FileSelectionModel file;
    public final int index;
    /**
     * Passed through unchanged as the fourth argument of MediaSelectionContent.
     */
    public final String label;
    public final Function1 onClick;
    public final int changedFlags;

    public PickerItemComposable(Context context, FileSelectionModel file, int index, String label, Function1 onClick,
            int changedFlags) {
        this.context = context;
        this.file = file;
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags come from the captured value, not from the Integer argument, which is only cast
        // and checked for null; for example, a captured changedFlags of 4 becomes 5 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectedMediaCardKt.MediaSelectionContent(this.context, this.file, this.index, this.label, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
