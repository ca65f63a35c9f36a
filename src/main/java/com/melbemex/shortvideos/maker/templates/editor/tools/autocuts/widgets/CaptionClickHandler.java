package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;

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
        boolean zIsEditingAny = uIStateControlsViewModel.isSomeSheetOpen();
        boolean zBooleanValue = ((MutableState<Boolean>) uIStateControlsViewModel.isMenuVisible()).getValue().booleanValue();
        boolean zBooleanValue2 = ((MutableState<Boolean>) uIStateControlsViewModel.isSheetVisible()).getValue().booleanValue();
        boolean zBooleanValue3 = ((MutableState<Boolean>) uIStateControlsViewModel.isPickerVisible()).getValue().booleanValue();
        boolean zBooleanValue4 = ((MutableState<Boolean>) uIStateControlsViewModel.isDialogVisible()).getValue().booleanValue();
        boolean zBooleanValue5 = ((MutableState<Boolean>) uIStateControlsViewModel.isPopupVisible()).getValue().booleanValue();
        boolean zBooleanValue6 = ((MutableState<Boolean>) uIStateControlsViewModel.isOverlayVisible()).getValue().booleanValue();
        boolean zBooleanValue7 = ((MutableState<Boolean>) uIStateControlsViewModel.isToolbarExpanded()).getValue().booleanValue();
        boolean zBooleanValue8 = ((MutableState<Boolean>) uIStateControlsViewModel.isPanelVisible()).getValue().booleanValue();
        boolean zBooleanValue9 = ((MutableState<Boolean>) uIStateControlsViewModel.isDrawerVisible()).getValue().booleanValue();
        boolean zBooleanValue10 = ((MutableState<Boolean>) uIStateControlsViewModel.isEditorVisible()).getValue().booleanValue();
        boolean zBooleanValue11 = ((MutableState<Boolean>) uIStateControlsViewModel.isPreviewExpanded()).getValue().booleanValue();
        // pendingAction must hold a Pair whose first item is a non-null Boolean, or this line
        // throws.
        boolean zBooleanValue12 = ((Boolean) ((Pair) ((MutableState) uIStateControlsViewModel.isTextEditingEnabled()).getValue()).getFirst()).booleanValue();
        // A selected sticker or text layer counts as open, so a press first deselects it instead
        // of dismissing.
        boolean z = ((MutableState) this.$stickerViewModel.getSelectedSticker()).getValue() != null;
        boolean z2 = ((MutableState) this.$textViewModel.getSelectedLayer()).getValue() != null;
        if (zIsEditingAny || zBooleanValue || zBooleanValue2 || zBooleanValue3 || zBooleanValue4 || zBooleanValue5 || zBooleanValue6 || zBooleanValue7 || zBooleanValue8 || zBooleanValue9 || zBooleanValue10 || zBooleanValue11 || zBooleanValue12 || z || z2) {
            // The eleven panel flags are also set false here, and pendingAction goes back to
            // (false, "add"). This list must match the checks above, or a flag left true would
            // keep dismiss unreachable.
            uIStateControlsViewModel.closeAllSheets();
            ((MutableState<Boolean>) uIStateControlsViewModel.isMenuVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isSheetVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isPickerVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isDialogVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isPopupVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isOverlayVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isToolbarExpanded()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isPanelVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isDrawerVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isEditorVisible()).setValue(false);
            ((MutableState<Boolean>) uIStateControlsViewModel.isPreviewExpanded()).setValue(false);
            ((MutableState) uIStateControlsViewModel.isTextEditingEnabled()).setValue(new Pair<>(false, "add"));
            this.$stickerViewModel.clearBitmaps();
            this.$textViewModel.deselectAll();
        } else {
            // Reached only when every flag above is false and nothing is selected.
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
