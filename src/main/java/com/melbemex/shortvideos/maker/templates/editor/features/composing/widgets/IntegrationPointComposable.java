/*
 * Draws CloseButtonKt.CloseButton for an IntegrationPoint and close callback captured at
 * construction, when called with an m_2 and an Integer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.bumble.appyx.navigation.integration.IntegrationPoint;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntegrationPointComposable implements Function2 {
    public final IntegrationPoint integrationPoint;
    public final Function0 onClose;
    public final int flags;

    public IntegrationPointComposable(IntegrationPoint integrationPoint, Function0 onClose, int flags) {
        this.integrationPoint = integrationPoint;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        ((Integer) o1).intValue();
        // Bit 1 is always added to the stored flags before R0_2.a, so flags 4 becomes 5; the
        // incoming Integer is unboxed but its value is never used, and a null throws.
        int changed = R0_2.a(flags | 1);
        CloseButtonKt.CloseButton(integrationPoint, onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
