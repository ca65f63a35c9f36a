/*
 * Two-argument function with two behaviours picked by type: type 0 casts the first argument to m_2
 * and calls ZipBackgroundsCoroutine.export, and type 1 returns field a of the second argument cast
 * to D0_2.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import e1.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSwatchUpdater implements Function2 {
    public final int type;

    public ColorSwatchUpdater() {
        this.type = 1;
    }

    /**
     * The int is ignored, so this constructor always gives type 0; the no-argument one gives type
     * 1.
     */
    public ColorSwatchUpdater(int i) {
        this.type = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                m_2 composer = (m_2) obj;
                ZipBackgroundsCoroutine.export(composer, R0_2.a(1));
                return Unit.INSTANCE;
            default:
                // The first argument is unused on this branch.
                return ((D0_2) obj2).a;
        }
    }
}
