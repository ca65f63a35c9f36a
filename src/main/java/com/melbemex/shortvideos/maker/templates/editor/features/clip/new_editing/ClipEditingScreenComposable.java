/*
 * Renders the clip editing screen inside AppTheme.ThemedContent. The content is a remembered
 * composable lambda that draws ClipEditingSectionsComposable with the same aspect ratio, activity
 * and clip id.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClipEditingScreenComposable implements Function2 {
    public final ClipEditingActivityNew activity;
    public final String clipId;
    public final float aspectRatio;

    public ClipEditingScreenComposable(float aspectRatio, ClipEditingActivityNew activityNew, String clipId) {
        this.activity = activityNew;
        this.clipId = clipId;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two bits of changed are 2 and the composer allows skipping.
        // For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7 gives 3 and always
        // runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            float ratio = this.aspectRatio;
            ClipEditingActivityNew activityNew = this.activity;
            String clipId = this.clipId;
            AppTheme.ThemedContent(
                    activityNew,
                    false,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -66321165,
                            true,
                            new ClipEditingSectionsComposable(ratio, activityNew, clipId),
                            composer,
                            54
                    ),
                    composer,
                    384,
                    1
            );
        } else {
            // When skipping, skipToGroupEnd keeps what this group emitted last time instead of
            // rebuilding the themed content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
