package app.dispatch;


import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// import yads.c62; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)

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
                // return fm2.a((fm2) target, (yads.w8_2) obj, (c62) obj2);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                androidx.compose.runtime.State uiState = (androidx.compose.runtime.MutableState) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int $changed = (Integer) obj2;
                // A receives bit 0 of $changed and whether the low two bits differ from 2. When it
                // returns false, nothing is drawn and k() is called instead.
                if ((($changed & 3) != 2 || !composer.getSkipping())) {
                    // Full tint while there is something to redo, faded otherwise.
                    app.compose.ComposeFromJava.icon(androidx.compose.material.icons.filled.RedoKt.getRedo(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Redo", null, !((Collection) ((VideoEditorUiState) uiState.getValue()).getRedoStack()).isEmpty() ? AppTheme.getThemeStyle().getContentColor() : app.compose.ComposeFromJava.copy(0.3f, AppTheme.getThemeStyle().getContentColor()), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
