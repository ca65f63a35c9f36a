package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.pelrolio.draft.FolderHolderModel;
import app.media.MediaSourceType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards its fields to FolderPickerSheet in constructor order, with a fixed updateChangedFlags(1) flag.
 * Swapping sortOrder and folderState would not compile because their types differ, but onItemClick
 * and onClose must stay in place.
 */
public final class FolderGridContent implements Function2 {
    public final Context context;
    public final List files;
    public final FolderHolderModel sortOrder;
    public final MediaSourceType folderState;
    public final Function1 onItemClick;
    public final Function0 onClose;

    public FolderGridContent(Context context, List files, FolderHolderModel sortOrder, MediaSourceType folderState, Function1 onItemClick, Function0 onClose, int i) {
        this.context = context;
        this.files = files;
        this.sortOrder = sortOrder;
        this.folderState = folderState;
        this.onItemClick = onItemClick;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        FolderPickerKt2Kt.FolderPickerSheet(this.context, this.files, this.sortOrder, this.folderState, this.onItemClick, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
