package app.talnedor.ui2;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;

import app.material.O0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Composable content for the Done button, with "Done" as the icon's description.
 */
public final class DoneButtonContent implements Function2 {
    public DoneButtonContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int _changed = ((Number) changedArg).intValue();
        // When this check fails, nothing is emitted and the group's previous output is kept.
        if (composer.A(_changed & 1, (_changed & 3) != 2)) {
            O0_2.b(e0.f_2.a(), "Done", null, AppTheme.getThemeStyle().contentColor, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
