package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content for PreviewSavedVideoActivity. It wraps PreviewSavedVideoContent for the given path
 * in AppTheme.ThemedContent.
 */
public final class SavedVideoScreen implements Function2 {
    public final PreviewSavedVideoActivity activity;
    public final String videoPath;

    public SavedVideoScreen(PreviewSavedVideoActivity activity, String videoPath) {
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = ((Integer) o2).intValue();

        final PreviewSavedVideoActivity localActivity = activity;
        final String localVideoPath = videoPath;

        int sentinel = PreviewSavedVideoActivity.SENTINEL;
        // Themed content is composed only when this check on the flags passes. Otherwise only
        // composer.k() is called.
        if (composer.A(flags & 1, (flags & 3) != 2)) {

            AppTheme.ThemedContent(localActivity, false,
                r0.w_2.c(32932974, composer, new PreviewSavedVideoContent(localActivity, localVideoPath)),
                composer, 384, 1);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
