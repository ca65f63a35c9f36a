package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;

import composition.ComposableLambdaFactory;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content for clip editing. It wraps ClipEditingSectionsComposable in AppTheme.ThemedContent,
 * passing aspectRatio, the activity and clipId.
 */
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
        int defaultCode = ClipEditingActivityNew.DEFAULT_CODE;
        // The test receives bit 0 of changed and whether the low two bits differ from 2. For
        // example, changed 2 gives (0, false) and takes the composer.k() branch.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            float ratio = this.aspectRatio;
            ClipEditingActivityNew activityNew = this.activity;
            String clipId = this.clipId;
            AppTheme.ThemedContent(
                    activityNew,
                    false,
                    ComposableLambdaFactory.rememberLambda(
                            -66321165,
                            composer,
                            new ClipEditingSectionsComposable(ratio, activityNew, clipId)
                    ),
                    composer,
                    384,
                    1
            );
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
