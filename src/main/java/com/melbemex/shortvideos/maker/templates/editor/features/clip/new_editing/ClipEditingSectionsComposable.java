/*
 * Reads the UI controls, files and text view models from the clip editing activity and passes them
 * to ClipEditingContent. It also passes the clip id, the aspect ratio and a result callback. The
 * callback is an ActivityLambda kept in the composer's remembered slot, so later compositions
 * reuse it unless the activity instance changes. It uses the same skip test on changed as its
 * parent.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;

import app.compose.ActivityLambda;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipEditingSectionsComposable implements Function2 {
    public final String clipId;
    public final ClipEditingActivityNew activity;
    public final float aspectRatio;

    public ClipEditingSectionsComposable(float aspectRatio, ClipEditingActivityNew activityNew, String clipId) {
        this.clipId = clipId;
        this.activity = activityNew;
        this.aspectRatio = aspectRatio;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // As in the parent, changed & 3 equal to 2 with a skipping composer goes to
        // skipToGroupEnd, and any other case runs the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ClipEditingActivityNew activityNew = this.activity;
            // The three view models are fetched from the activity each time the body runs; they
            // are not remembered.
            UIStateControlsViewModel uiStateControlsViewModel = activityNew.getUiControlsViewModel();
            PelroLioSelectionViewModel pelroLioSelectionViewModel =
                    activityNew.getFilesViewModel();
            TextViewModel textViewModel = activityNew.getTextViewModel();
            // changedInstance is called every time the body runs, outside the if, so the composer
            // reads its slots in the same order on each run.
            boolean activityChanged = composer.changedInstance(activityNew);
            Object remembered = composer.rememberedValue();
            // A new ActivityLambda is built only when composer.I(activityNew) is true or the
            // remembered slot holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so
            // onResult keeps its identity across recompositions.
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                // The new ActivityLambda is stored with updateRememberedValue so that the next
                // composition finds it in the slot.
                remembered = new ActivityLambda(activityNew, 3);
                composer.updateRememberedValue(remembered);
            }
            Function1 onResult = (Function1) remembered;
            // Passing 0 as the changed flags gives ClipEditingContent no stability information
            // about these arguments.
            ClipEditingContentKt.ClipEditingContent(
                    this.clipId,
                    uiStateControlsViewModel,
                    pelroLioSelectionViewModel,
                    textViewModel,
                    this.aspectRatio,
                    onResult,
                    composer,
                    0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
