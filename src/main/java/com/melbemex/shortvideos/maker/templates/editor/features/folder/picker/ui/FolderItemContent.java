/*
 * Replays one MediaSelectionContent call for a single folder entry. It holds the context, folder
 * model, index, name and click handler so Compose can run the call again with a new Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.media.serial.FileSelectionModel;

public final class FolderItemContent implements Function2 {
    public final Context context;
    public final FileSelectionModel folder;
    public final int index;
    public final String name;
    public final Function1 onClick;
    public final int changedFlags;

    public FolderItemContent(Context context, FileSelectionModel folder, int index, String name, Function1 onClick, int changedFlags) {
        this.context = context;
        this.folder = folder;
        this.index = index;
        this.name = name;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored mask gets its lowest bit set, the forced-call
        // marker, before it goes through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectedMediaCardKt.MediaSelectionContent(this.context, this.folder, this.index, this.name, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
