/*
 * Replays ComposingPanelsKt.StickerItem for a captured sticker layer, visibility flag and
 * completion callback, drawing through the Composer passed as the first argument.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final StickerLayer selection;
    public final boolean visible;
    public final Function0 onDone;

    public SelectionLambda(StickerLayer selection, boolean visible, Function0 onDone, int changedFlags) {
        this.selection = selection;
        this.visible = visible;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // Every replay passes updateChangedFlags(1), so the flags are the same on each call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        ComposingPanelsKt.StickerItem(selection, visible, onDone, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
