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
        // The icon is emitted only when A passes. Its tint is always the theme iconColor, never
        // dimmed like Undo and Redo.
        if ($composable.A(changed & 1, (changed & 3) != 2)) {
            app.material.O0_2.b(e0.f_2.a(), "Done",
                    null, AppTheme.getThemeStyle().iconColor, $composable, 48, 4);
        } else {
            $composable.k();
        }
        return Unit.INSTANCE;
    }
}
