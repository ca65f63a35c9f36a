/*
 * Replays a FilePreviewContent call with a label, two flags and two callbacks. Each time Compose
 * invokes it, the change mask is rebuilt from the captured one.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerActionButtonContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public PickerActionButtonContent(String label, boolean enabled, boolean visible, Function0 onClick, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument of invoke is dropped. The stored mask, with its lowest bit set, goes
        // through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags is passed untouched as the last argument. enabled and visible share a type,
        // as do onClick and onDismiss, so swapping either pair would compile but exchange their
        // meaning.
        FilePreviewScreenKt.FilePreviewContent(this.label, this.enabled, this.visible, this.onClick, this.onDismiss, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
