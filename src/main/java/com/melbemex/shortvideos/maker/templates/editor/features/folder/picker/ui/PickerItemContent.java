package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the stored item state to MediaPickerDialog (the count is its grid columns, the label its
 * project type); the dialog's shown flag and tab keep their defaults.
 */
public final class PickerItemContent implements Function2 {
    public final boolean selected;
    public final int count;
    public final String label;
    public final Function0 onClick;
    public final Function1 onChange;

    public PickerItemContent(int count, int flags, String label, Function0 onClick, Function1 onChange, boolean selected) {
        this.selected = selected;
        this.count = count;
        this.label = label;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The argument order differs from the constructor: composer comes before label and
        // selected comes last, so any change must follow the callee.
        MediaPickerScreenKtKt.MediaPickerDialog(false, null, this.count, this.selected, this.label, this.onClick, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 3);
        return Unit.INSTANCE;
    }
}
