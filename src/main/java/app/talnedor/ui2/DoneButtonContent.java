/*
 * Composable lambda that draws a check icon with the content description "Done" in the theme's
 * content color.
 */
package app.talnedor.ui2;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class DoneButtonContent implements Function2 {
    public DoneButtonContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int _changed = ((Number) changedArg).intValue();
        // The low two changed bits equal 2 when no input changed; if the composer also allows
        // skipping, the group is skipped, otherwise the icon is emitted.
        if (((_changed & 3) != 2 || !composer.getSkipping())) {
            app.compose.ComposeFromJava.icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Done", null, AppTheme.getThemeStyle().getContentColor(), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
