/*
 * Replays an AiMediaPickerUI call when invoked with a composer, passing a title, an enabled flag,
 * a subtitle, an action callback and a one-argument select callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionTitleContent implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final String subtitle;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final int flags;

    public SelectionTitleContent(String str, boolean z, String str2, Function0 function0, Function1 function1, int i) {
        this.title = str;
        this.isEnabled = z;
        this.subtitle = str2;
        this.onAction = function0;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // The int argument is dropped. The stored flags, with the lowest bit set, go through
        // R0_2.a, and the result becomes AiMediaPickerUI's last argument.
        int changed = androidx.compose.runtime.R0_2.a(this.flags | 1);
        AIMediaPickerUIKt.AiMediaPickerUI(this.title, this.isEnabled, this.subtitle, this.onAction, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
