/*
 * Replays an ExitDialog call with a back callback and a retry callback whenever Compose invokes it
 * with a Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerPreviewContent2 implements Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;

    /**
     * The trailing int is not stored. The change mask sent to ExitDialog is built from the
     * constant in invoke instead.
     */
    public PickerPreviewContent2(Function0 function0, Function0 function02, int i) {
        this.onBack = function0;
        this.onRetry = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed 49 goes through updateChangedFlags whatever flag arrives, so ExitDialog always gets the same
        // value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        FolderPickerDialogsKt.ExitDialog(this.onBack, this.onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
