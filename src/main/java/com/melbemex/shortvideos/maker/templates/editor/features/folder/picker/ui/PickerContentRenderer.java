/*
 * Composable callback that redraws FolderPickerKt.FolderPicker for one captured file and index,
 * given a Composer as its first argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentRenderer implements Function2 {
    public final Context context;
    public final FileSelectionModel file;
    public final int index;
    public final Function1 onClick;
    public final int changedFlags;

    public PickerContentRenderer(Context context, FileSelectionModel file, int index, Function1 onClick, int changedFlags) {
        this.context = context;
        this.file = file;
        this.index = index;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured changedFlags with bit 0 forced on, passed through R0_2.a, go to
        // FolderPicker, so each call passes the same value whatever flags the caller sends; the
        // Integer argument is only cast and checked for null.
        int updateChangedFlags = R0_2.a(this.changedFlags | 1);
        FolderPickerKt.FolderPicker(this.context, this.file, this.index, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
