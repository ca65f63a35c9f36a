/*
 * Composable callback that redraws MediaPickerScreenKtKt.MediaPickerDialog with the enabled flag,
 * text, icon resource, selected flag, description and both callbacks captured at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerSheetComposable implements Function2 {
    public final boolean enabled;
    public final String text;
    public final int iconRes;
    public final boolean selected;
    public final String description;
    public final Function0 onClick;
    /**
     * Forwarded unchanged; this class never calls it or onClick itself.
     */
    public final Function1 onValueChange;
    public final int changedFlags;
    /**
     * Passed to MediaPickerDialog as its last argument exactly as captured, unlike changedFlags.
     */
    public final int defaults;

    public PickerSheetComposable(boolean enabled, String text, int iconRes, boolean selected, String description,
            Function0 onClick, Function1 onValueChange, int changedFlags, int defaults) {
        this.enabled = enabled;
        this.text = text;
        this.iconRes = iconRes;
        this.selected = selected;
        this.description = description;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only changedFlags is adjusted, with bit 0 set before updateChangedFlags, so 0 becomes 1;
        // the Integer argument is cast and checked for null but otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MediaPickerScreenKtKt.MediaPickerDialog(this.enabled, this.text, this.iconRes, this.selected, this.description,
                this.onClick, this.onValueChange, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
