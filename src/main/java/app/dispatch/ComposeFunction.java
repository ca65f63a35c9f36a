package app.dispatch;

import e0.s_2;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yads.c62;
import yads.fm2;

import app.talnedor.VideoEditorUiState;
import app.ui.theme.AppTheme;

/**
 * Kind 0 forwards both arguments to fm2.a. Any other kind draws the Redo icon from the current ui
 * state.
 */
public final class ComposeFunction implements Function2 {
    public final Object target;
    public final int kind;

    public ComposeFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return fm2.a((fm2) target, (yads.w8_2) obj, (c62) obj2);
            default:
                androidx.compose.runtime.L1_2 uiState = (androidx.compose.runtime.s0_2) target;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int $changed = (Integer) obj2;
                // A receives bit 0 of $changed and whether the low two bits differ from 2. When it
                // returns false, nothing is drawn and k() is called instead.
                if (composer.A($changed & 1, ($changed & 3) != 2)) {
                    // Full tint while there is something to redo, faded otherwise.
                    app.material.O0_2.b(s_2.a(), "Redo", null, !((Collection) ((VideoEditorUiState) uiState.getValue()).redoStack).isEmpty() ? AppTheme.getThemeStyle().contentColor : D0.A_2.c(0.3f, AppTheme.getThemeStyle().contentColor), composer, 48, 4);
                } else {
                    composer.k();
                }
                return Unit.a;
        }
    }
}
