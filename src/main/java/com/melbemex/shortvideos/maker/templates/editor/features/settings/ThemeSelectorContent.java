/*
 * Adapts ThemeSelector into a Kotlin two-argument function; invoke casts the first argument to the
 * Composer and ignores the second.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeSelectorContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are fixed at updateChangedFlags(1) rather than taken from the caller.
        ThemeSelectorKt.ThemeSelector(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
