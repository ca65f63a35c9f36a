/*
 * Compose content lambda that draws one clip entry through ClipWidgetsKt.drawClipItem. It forwards
 * everything captured at construction: the context, file selection model, clip, position, label,
 * the selected and enabled flags and four callbacks. It also passes the composer it receives, the
 * updated flag word and a trailing 0.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import editor.models.Clip;
import app.media.serial.FileSelectionModel;

public final class WidgetContentComposer implements Function2 {
    public final Context context;
    public final FileSelectionModel fileSelection;
    public final Clip clip;
    public final int index;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function1 onReorder;
    public final Function0 onRemove;
    /**
     * Change flags supplied by the creator, kept so they can be forwarded on each invocation.
     */
    public final int flags;

    public WidgetContentComposer(Context context,
                                 FileSelectionModel fileSelection,
                                 Clip clip,
                                 int index,
                                 String label,
                                 boolean selected,
                                 boolean enabled,
                                 Function0 onTap,
                                 Function0 onLongPress,
                                 Function1 onReorder,
                                 Function0 onRemove,
                                 int flags) {
        this.context = context;
        this.fileSelection = fileSelection;
        this.clip = clip;
        this.index = index;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onReorder = onReorder;
        this.onRemove = onRemove;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a Number; a null or other type throws before the clip is
        // drawn.
        Composer composable = (Composer) p1;
        ((Number) p2).getClass();
        // The low bit is always set on the stored flags before they go through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order must match drawClipItem exactly: selected precedes enabled and both are
        // boolean, while onTap, onLongPress and onRemove are all Function0, so a swap would
        // compile yet route the handlers wrongly.
        ClipWidgetsKt.drawClipItem(this.context,
                this.fileSelection,
                this.clip,
                this.index,
                this.label,
                this.selected,
                this.enabled,
                this.onTap,
                this.onLongPress,
                this.onReorder,
                this.onRemove,
                composable,
                updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
