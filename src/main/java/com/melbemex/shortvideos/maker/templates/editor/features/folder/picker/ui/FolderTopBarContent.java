/*
 * Replays a MediaGridItem call whenever Compose invokes it with a Composer, using the captured
 * context, source type, folder, selected count and two callbacks.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.media.MediaSourceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.media.serial.FileSelectionModel;

public final class FolderTopBarContent implements Function2 {
    public final Context context;
    public final MediaSourceType folderState;
    public final FileSelectionModel folder;
    public final int selectedCount;
    public final Function0 onBack;
    public final Function0 onSelectAll;

    /**
     * The trailing int is accepted but not stored, so no change mask supplied by the caller ever
     * reaches MediaGridItem.
     */
    public FolderTopBarContent(Context context, MediaSourceType folderState, FileSelectionModel folder, int selectedCount, Function0 onBack, Function0 onSelectAll, int i) {
        this.context = context;
        this.folderState = folderState;
        this.folder = folder;
        // selectedCount is fixed when the instance is built, so showing a different count needs a
        // new instance.
        this.selectedCount = selectedCount;
        this.onBack = onBack;
        this.onSelectAll = onSelectAll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // A fixed updateChangedFlags(1) flag is used. onBack and onSelectAll are both Function0, so swapping
        // them compiles and exchanges the two actions.
        MediaGridKt.MediaGridItem(this.context, this.folderState, this.folder, this.selectedCount, this.onBack, this.onSelectAll, composer, changed);
        return Unit.INSTANCE;
    }
}
