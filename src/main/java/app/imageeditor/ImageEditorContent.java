/*
 * Composable body for the image editor activity. Unless Compose lets it skip, it wraps the editor
 * screen in AppTheme.ThemedContent and passes a composable lambda that builds ImageEditorScreen
 * for the same activity; otherwise it skips to the group end. It returns Unit either way.
 */
package app.imageeditor;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageEditorContent implements Function2 {
    public final ImageEditorActivity activity;

    public ImageEditorContent(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = (Integer) p2;
        // Skips only when the low two bits of the changed flags equal 2 and the composer reports
        // that it may skip.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageEditorActivity imageEditorActivity = this.activity;
            AppTheme.ThemedContent(imageEditorActivity, false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 950890677, true, new ImageEditorScreen(imageEditorActivity)), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
