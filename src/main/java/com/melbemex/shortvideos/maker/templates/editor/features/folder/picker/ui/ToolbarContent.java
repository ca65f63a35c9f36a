/*
 * Replays a DuplicateDialog call with an enabled flag and two callbacks whenever Compose invokes
 * it with a Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * The trailing int is not stored, and invoke builds the dialog's change mask from a constant
     * instead.
     */
    public ToolbarContent(boolean z, Function0 function0, Function0 function02, int i) {
        this.enabled = z;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed 49 goes through updateChangedFlags whatever flag arrives. enabled and both callbacks are
        // passed to DuplicateDialog in field order.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        FolderPickerDialogsKt.DuplicateDialog(this.enabled, this.onPrimary, this.onSecondary, composer, changed);
        return Unit.INSTANCE;
    }
}
