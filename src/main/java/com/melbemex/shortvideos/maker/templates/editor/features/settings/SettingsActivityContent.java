package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppTheme;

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
        Composer composer = (Composer) obj;
        // Unboxing throws a NullPointerException if obj2 is null.
        int intValue = (Integer) obj2;
        // int i = SettingsActivity.DEFAULT_INDEX; (a static read the decompiler left; no such field)
        // Draws the content only when the composer asks for it, otherwise skips the group
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            AppTheme.ThemedContent(this.activity, false, SettingsActivityComposables.content, composer, 384, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
