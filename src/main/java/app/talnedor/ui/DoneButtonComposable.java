/*
 * Draws the filled Check icon with "Done" as its content description in the theme's icon color,
 * which is read on each composition. When the low two bits of the changed value equal 2 and the
 * composer can skip, it skips the group instead.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppTheme;

import kotlin.Unit;

public final class DoneButtonComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object
                                       $composer,
                               Object intChanged) {

        Composer $composable = (Composer) $composer;
        int changed = ((Number) intChanged).intValue();
        if (((changed & 3) != 2 || !$composable.getSkipping())) {
            // No modifier is passed, so sizing is left to the icon helper's defaults.
            app.compose.ComposeFromJava.icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Done",
                    null, AppTheme.getThemeStyle().getIconColor(), $composable, 48, 4);
        } else {
            $composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
