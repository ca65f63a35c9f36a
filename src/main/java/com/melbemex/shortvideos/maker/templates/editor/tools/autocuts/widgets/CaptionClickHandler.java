/*
 * Handles a close press in the editor in two steps. When any sheet, menu, panel, text edit or
 * layer selection is active, it resets all of them. Only when nothing is active does it run the
 * dismiss callback. The event is logged first on every call, whichever branch follows. All state
 * is read before any of it is written, so one press never both resets the UI and dismisses.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import analytics.events.EventLogger;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        EventLogger.logEvent("editor_cross_btn_click");
        UIStateControlsViewModel uIStateControlsViewModel = this.$uiStateControlsViewModel;
        // Unlike the flags below, this one comes from a method call rather than from a state
        // holder's current value.
        boolean someSheetOpen = uIStateControlsViewModel.isSomeSheetOpen();
        boolean menuVisible = uIStateControlsViewModel.isMenuVisible().getValue().booleanValue();
        boolean sheetVisible = uIStateControlsViewModel.isSheetVisible().getValue().booleanValue();
        boolean pickerVisible = uIStateControlsViewModel.isPickerVisible().getValue().booleanValue();
        boolean dialogVisible = uIStateControlsViewModel.isDialogVisible().getValue().booleanValue();
        boolean popupVisible = uIStateControlsViewModel.isPopupVisible().getValue().booleanValue();
        boolean overlayVisible = uIStateControlsViewModel.isOverlayVisible().getValue().booleanValue();
        boolean toolbarExpanded = uIStateControlsViewModel.isToolbarExpanded().getValue().booleanValue();
        boolean panelVisible = uIStateControlsViewModel.isPanelVisible().getValue().booleanValue();
        boolean drawerVisible = uIStateControlsViewModel.isDrawerVisible().getValue().booleanValue();
        boolean editorVisible = uIStateControlsViewModel.isEditorVisible().getValue().booleanValue();
        boolean previewExpanded = uIStateControlsViewModel.isPreviewExpanded().getValue().booleanValue();
        // Text editing state is a pair whose first element is the on flag; only that element is
        // tested.
        boolean textEditing = uIStateControlsViewModel.isTextEditingEnabled().getValue().getFirst().booleanValue();
        // A layer counts as selected when its selected value is non-null.
        boolean stickerSelected = this.$stickerViewModel.getSelectedSticker().getValue() != null;
        boolean textSelected = this.$textViewModel.getSelectedLayer().getValue() != null;
        // If any one of these fifteen values is true, the UI is reset instead of dismissed. For
        // example, a press with only a text layer selected calls deselectAll and does not run
        // onDismiss.
        if (someSheetOpen || menuVisible || sheetVisible || pickerVisible || dialogVisible || popupVisible || overlayVisible || toolbarExpanded || panelVisible || drawerVisible || editorVisible || previewExpanded || textEditing || stickerSelected || textSelected) {
            uIStateControlsViewModel.closeAllSheets();
            uIStateControlsViewModel.isMenuVisible().setValue(false);
            uIStateControlsViewModel.isSheetVisible().setValue(false);
            uIStateControlsViewModel.isPickerVisible().setValue(false);
            uIStateControlsViewModel.isDialogVisible().setValue(false);
            uIStateControlsViewModel.isPopupVisible().setValue(false);
            uIStateControlsViewModel.isOverlayVisible().setValue(false);
            uIStateControlsViewModel.isToolbarExpanded().setValue(false);
            uIStateControlsViewModel.isPanelVisible().setValue(false);
            uIStateControlsViewModel.isDrawerVisible().setValue(false);
            uIStateControlsViewModel.isEditorVisible().setValue(false);
            uIStateControlsViewModel.isPreviewExpanded().setValue(false);
            // A new pair is written, so the first element tested above becomes false and the
            // second is set to "add".
            uIStateControlsViewModel.isTextEditingEnabled().setValue(new Pair<>(false, "add"));
            this.$stickerViewModel.clearBitmaps();
            this.$textViewModel.deselectAll();
        } else {
            // This is reached only when every checked value was false, so a second press after a
            // reset is what dismisses.
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
