/*
 * Wraps the FpsToggle composable as a Kotlin two-argument function, capturing the FpsChoice, its
 * selected flag and the onSelect callback so the toggle is drawn with those values.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FpsToggleUpdate implements Function2 {
    public final FpsChoice choice;
    public final boolean selected;
    public final Function1 onSelect;

    /**
     * The final int is not kept.
     */
    public FpsToggleUpdate(FpsChoice fpsChoice, boolean z, Function1 function1, int i) {
        this.choice = fpsChoice;
        this.selected = z;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer from invoke is used, and the flags are fixed at updateChangedFlags(1).
        FpsSettingsKtKt.FpsToggle(this.choice, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
