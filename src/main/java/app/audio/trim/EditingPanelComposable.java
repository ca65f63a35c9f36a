/*
 * Fills VideoEditingActivity's editing panel area, picking at most one panel from the activity's
 * view models. The text panel is shown when isStickersUIVisible is set, the sticker editor sheet
 * when a sticker is selected, and otherwise the composing screen unless composing is hidden. Each
 * panel runs in its own replace group and gets callbacks kept in the composer's remembered slots.
 * Those callbacks are rebuilt only when the activity instance changes. The panels reach the
 * activity through those callbacks, for example to seek the preview player or toggle playback.
 */
package app.audio.trim;

import app.dispatch.ActionDispatcher4;
import app.dispatch.DispatchSupplierA;
import app.dispatch.DispatchSupplierF;
import app.dispatch.EditingActivityCallback;
import app.handlers.ActivityEventCallback;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.editor.compose.ComposingPanelsKt;
import app.media.effects.CutoutBitmapCache;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickersUIKt;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ComposingScreenKt;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only the activity, and every callback built here captures that same activity.
 */
public final class EditingPanelComposable implements Function2 {
    public final VideoEditingActivity this$0;

    public EditingPanelComposable(VideoEditingActivity videoEditingActivity) {
        this.this$0 = videoEditingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composable = (Composer) obj;
        int intValue = ((Integer) flags).intValue();
        CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
        // Work is skipped only when (flags & 3) == 2 and getSkipping() is true; flags 3, or flags
        // 2 with skipping false, runs the body.
        if ((intValue & 3) != 2 || !composable.getSkipping()) {
            VideoEditingActivity videoEditingActivity = this.this$0;
            // This flag is checked first, so the text panel wins even when a sticker is also
            // selected.
            boolean booleanValue = ((Boolean) ((MutableState) videoEditingActivity.getUiStateControlsViewModel().isStickersUIVisible()).getValue()).booleanValue();
            Modifier modifierChainBuilder = Modifier.Companion;
            // Sentinel for an empty remembered slot; each callback below is rebuilt when the slot
            // returns it or changedInstance reports a different activity.
            Object composerEmptySlot = Composer.Companion.getEmpty();
            if (booleanValue) {
                // Each of the four branches has its own group key, which keeps one panel's
                // remembered slots apart from another's; the keys must stay distinct.
                composable.startReplaceGroup(115926737);
                TextViewModel textViewModel = videoEditingActivity.getTextViewModel();
                UIStateControlsViewModel uiStateControlsViewModel = videoEditingActivity.getUiStateControlsViewModel();
                PelroLioSelectionViewModel pelroLioViewModel = videoEditingActivity.getPelroLioViewModel();
                Modifier paddedModifier = SizeKt.fillMaxWidth(modifierChainBuilder, 1.0f);
                String projectType = videoEditingActivity.projectType;
                // The text callback slot is read before the seek callback slot; adding or
                // reordering remember steps changes which slot each one reads.
                boolean textCallbackChanged = composable.changedInstance(videoEditingActivity);
                Object textCallback = composable.rememberedValue();
                if (textCallbackChanged || textCallback == composerEmptySlot) {
                    textCallback = new ActionDispatcher4(videoEditingActivity, 1);
                    composable.updateRememberedValue(textCallback);
                }
                Function1 textHandler = (Function1) textCallback;
                boolean seekCallbackChanged = composable.changedInstance(videoEditingActivity);
                Object seekCallback = composable.rememberedValue();
                if (seekCallbackChanged || seekCallback == composerEmptySlot) {
                    // Stores the Long position in the shared player-position flow and seeks the
                    // preview player if one exists.
                    seekCallback = new SeekPositionAction(videoEditingActivity);
                    composable.updateRememberedValue(seekCallback);
                }
                ComposingPanelsKt.TextsUI(textViewModel, uiStateControlsViewModel, pelroLioViewModel, textHandler, paddedModifier, projectType, (Function1) seekCallback, composable, 0);
                composable.endReplaceGroup();
            } else if (videoEditingActivity.stickerViewModel().getSelectedSticker().getValue() != null) {
                composable.startReplaceGroup(117066545);
                StickerViewModel stickerViewModel = videoEditingActivity.stickerViewModel();
                UIStateControlsViewModel controlsViewModel = videoEditingActivity.getUiStateControlsViewModel();
                PelroLioSelectionViewModel pelroLioSelectionViewModel = videoEditingActivity.getPelroLioViewModel();
                Modifier paddedModifier2 = SizeKt.fillMaxWidth(modifierChainBuilder, 1.0f);
                boolean playPauseChanged = composable.changedInstance(videoEditingActivity);
                Object playPauseCallback = composable.rememberedValue();
                if (playPauseChanged || playPauseCallback == composerEmptySlot) {
                    // Resumes the player on true and pauses it on false.
                    playPauseCallback = new PlayPauseAction(videoEditingActivity);
                    composable.updateRememberedValue(playPauseCallback);
                }
                Function1 playPauseHandler = (Function1) playPauseCallback;
                boolean seekPlayerChanged = composable.changedInstance(videoEditingActivity);
                Object seekPlayerCallback = composable.rememberedValue();
                if (seekPlayerChanged || seekPlayerCallback == composerEmptySlot) {
                    // Performs the same position store and seek as SeekPositionAction in the text
                    // branch.
                    seekPlayerCallback = new SeekPlayerAction(videoEditingActivity);
                    composable.updateRememberedValue(seekPlayerCallback);
                }
                StickersUIKt.StickerEditorSheet(stickerViewModel, controlsViewModel, pelroLioSelectionViewModel, playPauseHandler, paddedModifier2, (Function1) seekPlayerCallback, composable, 0);
                composable.endReplaceGroup();
            } else if (!((Boolean) ((MutableState) videoEditingActivity.getUiStateControlsViewModel().isComposingHidden).getValue()).booleanValue()) {
                composable.startReplaceGroup(118029374);
                Modifier fillWidthModifier = SizeKt.fillMaxWidth(modifierChainBuilder, 1.0f);
                PelroLioSelectionViewModel pelroLioSelectionViewModel2 = videoEditingActivity.getPelroLioViewModel();
                String templateCategory = videoEditingActivity.templateCategory;
                String templateId = videoEditingActivity.templateId;
                String createMode = videoEditingActivity.createMode;
                String projectType2 = videoEditingActivity.projectType;
                boolean isPremium = videoEditingActivity.isPremium;
                ActivityIntegrationPoint activityIntegrationPoint = videoEditingActivity.getAppyxIntegrationPoint();
                String sourceOrigin = videoEditingActivity.sourceOrigin;
                // Five callbacks are remembered here in a fixed order, all behind the same
                // changedInstance(activity) check, so they are rebuilt together.
                boolean actionChanged = composable.changedInstance(videoEditingActivity);
                Object actionCallback = composable.rememberedValue();
                if (actionChanged || actionCallback == composerEmptySlot) {
                    actionCallback = new ActionLambda(videoEditingActivity, 0);
                    composable.updateRememberedValue(actionCallback);
                }
                Function1 actionHandler = (Function1) actionCallback;
                boolean editingChanged = composable.changedInstance(videoEditingActivity);
                Object editingCallback = composable.rememberedValue();
                if (editingChanged || editingCallback == composerEmptySlot) {
                    editingCallback = new EditingActivityCallback(videoEditingActivity, 1);
                    composable.updateRememberedValue(editingCallback);
                }
                Function1 editingHandler = (Function1) editingCallback;
                boolean eventChanged = composable.changedInstance(videoEditingActivity);
                Object eventCallback = composable.rememberedValue();
                if (eventChanged || eventCallback == composerEmptySlot) {
                    eventCallback = new ActivityEventCallback(videoEditingActivity, 1);
                    composable.updateRememberedValue(eventCallback);
                }
                Function1 eventHandler = (Function1) eventCallback;
                boolean primaryChanged = composable.changedInstance(videoEditingActivity);
                Object primaryCallback = composable.rememberedValue();
                if (primaryChanged || primaryCallback == composerEmptySlot) {
                    primaryCallback = new DispatchSupplierA(videoEditingActivity, 1);
                    composable.updateRememberedValue(primaryCallback);
                }
                Function0 primaryAction = (Function0) primaryCallback;
                boolean secondaryChanged = composable.changedInstance(videoEditingActivity);
                Object secondaryCallback = composable.rememberedValue();
                if (secondaryChanged || secondaryCallback == composerEmptySlot) {
                    secondaryCallback = new DispatchSupplierF(videoEditingActivity, 1);
                    composable.updateRememberedValue(secondaryCallback);
                }
                // projectType, isPremium, the template fields and sourceOrigin are read from the
                // activity each time this runs and are passed as plain values, not remembered.
                ComposingScreenKt.ComposingScreen(fillWidthModifier, pelroLioSelectionViewModel2, projectType2, isPremium, templateId, templateCategory, createMode, activityIntegrationPoint, sourceOrigin, actionHandler, editingHandler, eventHandler, primaryAction, (Function0) secondaryCallback, composable, 6, 0);
                composable.endReplaceGroup();
            } else {
                // With no panel to show, an empty group is still started and ended under its own
                // key.
                composable.startReplaceGroup(93168118);
                composable.endReplaceGroup();
            }
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
