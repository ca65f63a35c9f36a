package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * obj2 must be a non-null Integer, or unboxing throws before anything is drawn.
 */
public final class SettingsPreviewContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Draws the screen only when the composer asks for it, otherwise skips the group
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            SettingsScreenKt2Kt.SettingsScreen(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
