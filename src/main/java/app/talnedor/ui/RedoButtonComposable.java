package app.talnedor.ui;

import androidx.compose.runtime.Composer;

import app.imageeditor.ImageEditorState;
import app.ui.theme.AppTheme;

import java.util.Collection;

import kotlin.Unit;

/**
 * The Redo icon's tint follows whether redoStack is empty each time this runs.
 */
public final class RedoButtonComposable implements kotlin.jvm.functions.Function2 {
    public final ImageEditorState toolState;


    public RedoButtonComposable(ImageEditorState imageEditorState) {
        this.toolState = imageEditorState;
    }


    @Override
    public final Object invoke(Object
                                       composer,
                               Object intChanged) {

        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        // The icon is built only when A passes for these bits. Otherwise k runs and no icon is
        // emitted at all.
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            // Dimmed when there is nothing to redo
            app.material.O0_2.b(e0.s_2.a(), "Redo",
                    null, ((Collection<?>) this.toolState.redoStack).isEmpty() ? D0.A_2.c(0.3f, AppTheme.getThemeStyle().iconColor) : AppTheme.getThemeStyle().iconColor, composable, 48, 4);
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}
