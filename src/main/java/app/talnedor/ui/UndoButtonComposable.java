package app.talnedor.ui;

import androidx.compose.runtime.Composer;

import app.imageeditor.ImageEditorState;
import app.ui.theme.AppTheme;

import java.util.Collection;

import kotlin.Unit;

/**
 * The Undo icon's tint follows whether undoStack is empty at each invocation.
 */
public final class UndoButtonComposable implements kotlin.jvm.functions.Function2 {
    public final ImageEditorState toolState;

    public UndoButtonComposable(ImageEditorState imageEditorState) {
        this.toolState = imageEditorState;
    }

    @Override
    public final Object invoke(Object composer, Object intChanged) {
        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        // The icon is built only when A passes for these bits. Otherwise k runs and no icon is
        // emitted.
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            // Dimmed when there is nothing to undo
            app.material.O0_2.b(e0.w_2.a(), "Undo",
                    null, ((Collection<?>) this.toolState.undoStack).isEmpty() ? D0.A_2.c(0.3f, AppTheme.getThemeStyle().iconColor) : AppTheme.getThemeStyle().iconColor, composable, 48, 4);
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}
