package app.imageeditor;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the activity: wraps ImageEditorScreen in AppTheme.ThemedContent, both built
 * around the same activity instance.
 */
public final class ImageEditorContent implements Function2 {
    public final ImageEditorActivity activity;

    public ImageEditorContent(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p1;
        int changed = (Integer) p2;
        // The second argument is false only when the low two bits of changed equal 2, e.g. changed
        // 2 or 6; changed 0, 1 or 3 gives true.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            ImageEditorActivity imageEditorActivity = this.activity;
            AppTheme.ThemedContent(imageEditorActivity, false, r0.w_2.c(950890677, composer, new ImageEditorScreen(imageEditorActivity)), composer, 432, 0);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
