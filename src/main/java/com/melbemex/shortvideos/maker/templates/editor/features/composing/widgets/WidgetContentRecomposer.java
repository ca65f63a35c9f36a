package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media.serial.FileSelectionModel;
import app.models2.MediaItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for drawMediaThumbnail. It receives a Composer and an Int and keeps every other
 * argument of that call, so the same call can be replayed.
 */
public final class WidgetContentRecomposer implements Function2 {
    public final Context context;
    public final MediaItem2 mediaItem;
    public final FileSelectionModel fileSelectionModel;
    public final int index;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final Function0 onEdit;
    public final Function0 onDuplicate;
    public final Function0 onDelete;
    public final boolean visible;
    public final int changed;
    public final int changed1;

    /**
     * Parameters follow drawMediaThumbnail's argument order exactly. Five callbacks share the
     * Function0 type, so reordering them here but not in the call would swap them silently.
     */
    public WidgetContentRecomposer(Context context, MediaItem2 mediaItem2, FileSelectionModel fileSelectionModel, int index, boolean selected, boolean enabled, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Function0 onEdit, Function0 onDuplicate, Function0 onDelete, boolean visible, int changed, int changed1) {
        this.context = context;
        this.mediaItem = mediaItem2;
        this.fileSelectionModel = fileSelectionModel;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onEdit = onEdit;
        this.onDuplicate = onDuplicate;
        this.onDelete = onDelete;
        this.visible = visible;
        this.changed = changed;
        this.changed1 = changed1;
    }

    // Restarts the media item panel with the captured arguments
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word has its low bit ORed in; changed1 is passed as stored.
        ClipWidgetsKt.drawMediaThumbnail(this.context, this.mediaItem, this.fileSelectionModel, this.index, this.selected, this.enabled, this.onClick, this.onLongClick, this.onValueChange, this.onEdit, this.onDuplicate, this.onDelete, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
