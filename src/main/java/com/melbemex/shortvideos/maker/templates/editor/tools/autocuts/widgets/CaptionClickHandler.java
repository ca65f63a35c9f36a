package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import analytics.events.EventLogger;

import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the editor's close button. The first press closes whatever is open or selected, and only
 * a press with nothing open reaches the dismiss callback.
 */
public final class CaptionClickHandler implements Function0 {
    public final Function0 $onDismiss;
    public final StickerViewModel $stickerViewModel;
    public final TextViewModel $textViewModel;
    public final UIStateControlsViewModel $uiStateControlsViewModel;

    public CaptionClickHandler(UIStateControlsViewModel uiStateControlsViewModel, StickerViewModel stickerViewModel, TextViewModel textViewModel, Function0 function0) {
        this.$uiStateControlsViewModel = uiStateControlsViewModel;
        this.$stickerViewModel = stickerViewModel;
        this.$textViewModel = textViewModel;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Logged on every press, whether or not anything is closed afterwards.
        EventLogger.logEvent("editor_cross_btn_click");
        UIStateControlsViewModel uIStateControlsViewModel = this.$uiStateControlsViewModel;
        // All state is read before any is written, so the clearing below cannot change which
        // branch runs.
        boolean zIsEditingAny = uIStateControlsViewModel.isEditingAny();
        boolean zBooleanValue = ((y1_2<Boolean>) uIStateControlsViewModel.addPanelState).getValue().booleanValue();
        boolean zBooleanValue2 = ((y1_2<Boolean>) uIStateControlsViewModel.stickerPanelState).getValue().booleanValue();
        boolean zBooleanValue3 = ((y1_2<Boolean>) uIStateControlsViewModel.fontPanelState).getValue().booleanValue();
        boolean zBooleanValue4 = ((y1_2<Boolean>) uIStateControlsViewModel.colorPanelState).getValue().booleanValue();
        boolean zBooleanValue5 = ((y1_2<Boolean>) uIStateControlsViewModel.opacityPanelState).getValue().booleanValue();
        boolean zBooleanValue6 = ((y1_2<Boolean>) uIStateControlsViewModel.sizePanelState).getValue().booleanValue();
        boolean zBooleanValue7 = ((y1_2<Boolean>) uIStateControlsViewModel.rotatePanelState).getValue().booleanValue();
        boolean zBooleanValue8 = ((y1_2<Boolean>) uIStateControlsViewModel.alignPanelState).getValue().booleanValue();
        boolean zBooleanValue9 = ((y1_2<Boolean>) uIStateControlsViewModel.animationPanelState).getValue().booleanValue();
        boolean zBooleanValue10 = ((y1_2<Boolean>) uIStateControlsViewModel.backgroundPanelState).getValue().booleanValue();
        boolean zBooleanValue11 = ((y1_2<Boolean>) uIStateControlsViewModel.timingPanelState).getValue().booleanValue();
        // pendingAction must hold a Pair whose first item is a non-null Boolean, or this line
        // throws.
        boolean zBooleanValue12 = ((Boolean) ((Pair) ((y1_2) uIStateControlsViewModel.pendingAction).getValue()).getFirst()).booleanValue();
        // A selected sticker or text layer counts as open, so a press first deselects it instead
        // of dismissing.
        boolean z = ((y1_2) this.$stickerViewModel.selectedSticker).getValue() != null;
        boolean z2 = ((y1_2) this.$textViewModel.selectedLayer).getValue() != null;
        if (zIsEditingAny || zBooleanValue || zBooleanValue2 || zBooleanValue3 || zBooleanValue4 || zBooleanValue5 || zBooleanValue6 || zBooleanValue7 || zBooleanValue8 || zBooleanValue9 || zBooleanValue10 || zBooleanValue11 || zBooleanValue12 || z || z2) {
            // The eleven panel flags are also set false here, and pendingAction goes back to
            // (false, "add"). This list must match the checks above, or a flag left true would
            // keep dismiss unreachable.
            uIStateControlsViewModel.resetPanels();
            ((y1_2<Boolean>) uIStateControlsViewModel.addPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.stickerPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.fontPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.colorPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.opacityPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.sizePanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.rotatePanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.alignPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.animationPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.backgroundPanelState).setValue(false);
            ((y1_2<Boolean>) uIStateControlsViewModel.timingPanelState).setValue(false);
            ((y1_2) uIStateControlsViewModel.pendingAction).setValue(new Pair<>(false, "add"));
            this.$stickerViewModel.clearBitmaps();
            this.$textViewModel.deselectAll();
        } else {
            // Reached only when every flag above is false and nothing is selected.
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
