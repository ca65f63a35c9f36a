/*
 * Draws the filled Redo icon with "Redo" as its content description. The tint depends on whether
 * the redo stack in the editor state is empty.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;

import app.imageeditor.ImageEditorState;
import app.ui.theme.AppTheme;

import java.util.Collection;

import kotlin.Unit;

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
        // The group is skipped only when the low two bits of the changed value equal 2 and the
        // composer can skip.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            // Dimmed when there is nothing to redo
            app.compose.ComposeFromJava.icon(androidx.compose.material.icons.filled.RedoKt.getRedo(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Redo",
                    null, ((Collection<?>) this.toolState.getRedoStack()).isEmpty() ? app.compose.ComposeFromJava.copy(0.3f, AppTheme.getThemeStyle().getIconColor()) : AppTheme.getThemeStyle().getIconColor(), composable, 48, 4);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
