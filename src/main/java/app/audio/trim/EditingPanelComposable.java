package app.audio.trim;

import app.dispatch.ActionDispatcher4;
import app.dispatch.DispatchSupplierA;
import app.dispatch.DispatchSupplierF;
import app.dispatch.EditingActivityCallback;
import app.handlers.ActivityEventCallback;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y1_2;

import app.editor.compose.ComposingPanels;
import app.media.effects.CutoutBitmapCache;

import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickersUIKt;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ComposingScreenKt;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import app.talnedor.processors.ScreenDimensionsKt;

import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Chooses the editing panel shown under the activity: text editing, sticker editing, the composing
 * screen, or nothing.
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
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            VideoEditingActivity videoEditingActivity = this.this$0;
            // The order sets priority. Text editing wins over a selected sticker, and both win
            // over the composing screen.
            boolean booleanValue = ((Boolean) ((y1_2) videoEditingActivity.getUiStateControlsViewModel().isTextEditing).getValue()).booleanValue();
            Modifier2.ModifierChainBuilder modifierChainBuilder = Modifier2.ModifierChainBuilder.INSTANCE;
            Object composerEmptySlot = Composer.Companion.a;
            if (booleanValue) {
                // Each branch opens with composable.p using its own constant and closes with
                // composable.m; the empty branch still makes both calls.
                composable.p(115926737);
                TextViewModel textViewModel = videoEditingActivity.getTextViewModel();
                UIStateControlsViewModel uiStateControlsViewModel = videoEditingActivity.getUiStateControlsViewModel();
                PelroLioSelectionViewModel pelroLioViewModel = videoEditingActivity.getPelroLioViewModel();
                Modifier2 paddedModifier = I0_2.h(c1_2.t(modifierChainBuilder, 3), ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0f, 2);
                String projectType = videoEditingActivity.projectType;
                boolean textCallbackChanged = composable.I(videoEditingActivity);
                Object textCallback = composable.G();
                // Each callback is rebuilt only when the activity check reports true or the slot
                // holds the empty marker. Otherwise the stored object is reused.
                if (textCallbackChanged || textCallback == composerEmptySlot) {
                    textCallback = new ActionDispatcher4(videoEditingActivity, 1);
                    composable.B(textCallback);
                }
                Function1 textHandler = (Function1) textCallback;
                boolean seekCallbackChanged = composable.I(videoEditingActivity);
                Object seekCallback = composable.G();
                if (seekCallbackChanged || seekCallback == composerEmptySlot) {
                    seekCallback = new SeekPositionAction(videoEditingActivity);
                    composable.B(seekCallback);
                }
                ComposingPanels.EditorSheet(textViewModel, uiStateControlsViewModel, pelroLioViewModel, textHandler, paddedModifier, projectType, (Function1) seekCallback, composable, 0);
                composable.m();
            } else if (((y1_2) videoEditingActivity.getStickerViewModel().selectedSticker).getValue() != null || ((Boolean) ((y1_2) videoEditingActivity.getUiStateControlsViewModel().isStickerEditing).getValue()).booleanValue()) {
                composable.p(117066545);
                StickerViewModel stickerViewModel = videoEditingActivity.getStickerViewModel();
                UIStateControlsViewModel controlsViewModel = videoEditingActivity.getUiStateControlsViewModel();
                PelroLioSelectionViewModel pelroLioSelectionViewModel = videoEditingActivity.getPelroLioViewModel();
                Modifier2 paddedModifier2 = I0_2.h(c1_2.t(modifierChainBuilder, 3), ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0f, 2);
                boolean playPauseChanged = composable.I(videoEditingActivity);
                Object playPauseCallback = composable.G();
                if (playPauseChanged || playPauseCallback == composerEmptySlot) {
                    // The sticker sheet gets play/pause and seek callbacks, while the text sheet
                    // gets its own action dispatcher and seek.
                    playPauseCallback = new PlayPauseAction(videoEditingActivity);
                    composable.B(playPauseCallback);
                }
                Function1 playPauseHandler = (Function1) playPauseCallback;
                boolean seekPlayerChanged = composable.I(videoEditingActivity);
                Object seekPlayerCallback = composable.G();
                if (seekPlayerChanged || seekPlayerCallback == composerEmptySlot) {
                    seekPlayerCallback = new SeekPlayerAction(videoEditingActivity);
                    composable.B(seekPlayerCallback);
                }
                StickersUIKt.StickerEditorSheet(stickerViewModel, controlsViewModel, pelroLioSelectionViewModel, playPauseHandler, paddedModifier2, (Function1) seekPlayerCallback, composable, 0);
                composable.m();
            } else if (!((Boolean) ((y1_2) videoEditingActivity.getUiStateControlsViewModel().isComposingHidden).getValue()).booleanValue()) {
                composable.p(118029374);
                Modifier2 fillWidthModifier = c1_2.t(modifierChainBuilder, 3);
                PelroLioSelectionViewModel pelroLioSelectionViewModel2 = videoEditingActivity.getPelroLioViewModel();
                // These activity fields are read at every run of this lambda and passed as they
                // stand, including any null strings.
                String templateCategory = videoEditingActivity.templateCategory;
                String templateId = videoEditingActivity.templateId;
                String createMode = videoEditingActivity.createMode;
                String projectType2 = videoEditingActivity.projectType;
                boolean isPremium = videoEditingActivity.isPremium;
                ActivityIntegrationPoint activityIntegrationPoint = videoEditingActivity.getAppyxIntegrationPoint();
                String sourceOrigin = videoEditingActivity.sourceOrigin;
                boolean actionChanged = composable.I(videoEditingActivity);
                Object actionCallback = composable.G();
                if (actionChanged || actionCallback == composerEmptySlot) {
                    actionCallback = new ActionLambda(videoEditingActivity, 0);
                    composable.B(actionCallback);
                }
                Function1 actionHandler = (Function1) actionCallback;
                boolean editingChanged = composable.I(videoEditingActivity);
                Object editingCallback = composable.G();
                if (editingChanged || editingCallback == composerEmptySlot) {
                    editingCallback = new EditingActivityCallback(videoEditingActivity, 1);
                    composable.B(editingCallback);
                }
                Function1 editingHandler = (Function1) editingCallback;
                boolean eventChanged = composable.I(videoEditingActivity);
                Object eventCallback = composable.G();
                if (eventChanged || eventCallback == composerEmptySlot) {
                    eventCallback = new ActivityEventCallback(videoEditingActivity, 1);
                    composable.B(eventCallback);
                }
                Function1 eventHandler = (Function1) eventCallback;
                boolean primaryChanged = composable.I(videoEditingActivity);
                Object primaryCallback = composable.G();
                if (primaryChanged || primaryCallback == composerEmptySlot) {
                    primaryCallback = new DispatchSupplierA(videoEditingActivity, 1);
                    composable.B(primaryCallback);
                }
                Function0 primaryAction = (Function0) primaryCallback;
                boolean secondaryChanged = composable.I(videoEditingActivity);
                Object secondaryCallback = composable.G();
                if (secondaryChanged || secondaryCallback == composerEmptySlot) {
                    secondaryCallback = new DispatchSupplierF(videoEditingActivity, 1);
                    composable.B(secondaryCallback);
                }
                // The five callbacks are passed in the order they were built: three Function1
                // handlers, then two Function0 actions.
                ComposingScreenKt.ComposingScreen(fillWidthModifier, pelroLioSelectionViewModel2, projectType2, isPremium, templateId, templateCategory, createMode, activityIntegrationPoint, sourceOrigin, actionHandler, editingHandler, eventHandler, primaryAction, (Function0) secondaryCallback, composable, 6);
                composable.m();
            } else {
                composable.p(93168118);
                composable.m();
            }
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}
