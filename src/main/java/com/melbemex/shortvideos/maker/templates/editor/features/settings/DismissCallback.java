package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders SettingsActivityHost. obj must be an m_2 composer or the cast fails.
 */
public final class DismissCallback implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        SettingsActivityKt.SettingsActivityHost(composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}
