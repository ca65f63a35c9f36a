/*
 * Composes the saved-video preview for one activity and video path inside AppTheme.ThemedContent,
 * wrapping a PreviewSavedVideoContent in a lambda created through
 * ComposableLambdaKt.composableLambda.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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

        // Themed content is composed only when this check on the flags passes. Otherwise only
        // composer.skipToGroupEnd() is called.
        if ((flags & 3) != 2 || !composer.getSkipping()) {

            // Reached with flags 3, or with flags 2 when getSkipping() is false; flags 2 while
            // skipping goes to skipToGroupEnd instead.
            AppTheme.ThemedContent(localActivity, false,
                (Function2) ComposableLambdaKt.composableLambda(composer, 32932974, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer c, Integer changed) {
                        // A new PreviewSavedVideoContent is built on every run of this lambda and
                        // invoked with 0, so the changed argument c receives is not forwarded.
                        new PreviewSavedVideoContent(localActivity, localVideoPath).invoke(c, 0);
                        return Unit.INSTANCE;
                    }
                }),
                composer, 384, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
