/*
 * Composable lambda that draws MediaPickerTabsKt.TabItem with the stored label, selected flag and
 * click callback, using the composer it is invoked with.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * The flags argument is accepted but not stored, so it has no effect on what invoke draws.
     */
    public ConfirmDialogContent(String label, boolean selected, Function0 onClick, int flags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // must be a Number and its value is discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // TabItem always receives updateChangedFlags(1), not the caller's int.
        MediaPickerTabsKt.TabItem(this.label, this.selected, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
