package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.m_2;

import ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content lambda for SettingsActivity. It wraps SettingsActivityComposables.content in
 * AppTheme.
 */
public final class SettingsActivityContent implements Function2 {
    public final SettingsActivity activity;

    public SettingsActivityContent(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Unboxing throws a NullPointerException if obj2 is null.
        int intValue = (Integer) obj2;
        int i = SettingsActivity.DEFAULT_INDEX;
        // Draws the content only when the composer asks for it, otherwise skips the group
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            AppThemeKt.AppTheme(this.activity, false, SettingsActivityComposables.content, composer, 384, 1);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
