/*
 * Wraps the ThemeOption composable as a Kotlin two-argument function, capturing the ThemeMode,
 * whether that option is selected and the onSelect callback, so the option is drawn with those
 * values.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.theme.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeOptionContent implements Function2 {
    public final ThemeMode themeMode;
    public final boolean selected;
    public final Function1 onSelect;

    /**
     * The trailing int is not stored.
     */
    public ThemeOptionContent(ThemeMode themeMode, boolean z, Function1 function1, int i) {
        this.themeMode = themeMode;
        this.selected = z;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer is taken from invoke, and the flags are always updateChangedFlags(1).
        ThemeSelectorKt.ThemeOption(this.themeMode, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
