/*
 * Compose content lambda that runs GridSelectionSyncKt.SyncGridSelection with the label captured
 * at construction and the composer it receives, passing R0_2.a of the stored flags with the low
 * bit set.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelComposer implements Function2 {
    public final String label;
    public final int flags;

    public TextLabelComposer(String label, int flags) {
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composable = (m_2) p1;
        ((Number) p2).intValue();
        int updatedFlags = R0_2.a(this.flags | 1);
        GridSelectionSyncKt.SyncGridSelection(this.label, composable, updatedFlags);
        return Unit.INSTANCE;
    }
}
