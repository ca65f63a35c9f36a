package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.State
import analytics.events.logEvent
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

/**
 * Handler for the editor's close button. While anything is open, selected or pending, a press only
 * collapses that state. A later press with nothing active moves on to exit.
 */
class EditorCloseCallback(
    private val uiStateControlsViewModel: UIStateControlsViewModel,
    private val stickerViewModel: StickerViewModel,
    private val textViewModel: TextViewModel,
    private val onAllowExit: () -> Unit,
    private val pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    private val projectsDB: ProjectsDBViewModel,
    private val context: Context,
    private val selectedImages: State<List<Long?>>
): Function0<Unit> {
    override fun invoke() {
        logEvent(eventName = "editor_cross_btn_click")
        // Any unsaved change, open panel or sheet, active tool, pending change or selected sticker
        // or text layer counts as busy.
        if (uiStateControlsViewModel.hasUnsavedChanges() ||
            uiStateControlsViewModel.isPanelOpen.value ||
            uiStateControlsViewModel.isSheetOpen.value ||
            uiStateControlsViewModel.isTextEditing.value ||
            uiStateControlsViewModel.isCutoutActive.value ||
            uiStateControlsViewModel.isAudioActive.value ||
            uiStateControlsViewModel.isTransitionActive.value ||
            uiStateControlsViewModel.isEffectActive.value ||
            uiStateControlsViewModel.isStickerEditing.value ||
            uiStateControlsViewModel.isGalleryOpen.value ||
            uiStateControlsViewModel.isPurchaseOpen.value ||
            uiStateControlsViewModel.isSaving.value ||
            uiStateControlsViewModel.pendingChange.value.first
            || stickerViewModel.selectedSticker.value != null
            || textViewModel.selectedLayer.value != null
        ) {

            // closeAllPanels is followed by explicit resets so each flag tested above reads false
            // afterwards. hasUnsavedChanges is not reset here.
            uiStateControlsViewModel.closeAllPanels()
            uiStateControlsViewModel.isPanelOpen.value = false
            uiStateControlsViewModel.isSheetOpen.value = false
            uiStateControlsViewModel.isTextEditing.value = false
            uiStateControlsViewModel.isCutoutActive.value = false
            uiStateControlsViewModel.isAudioActive.value = false
            uiStateControlsViewModel.isTransitionActive.value = false
            uiStateControlsViewModel.isEffectActive.value = false
            uiStateControlsViewModel.isStickerEditing.value = false
            uiStateControlsViewModel.isGalleryOpen.value = false
            uiStateControlsViewModel.isPurchaseOpen.value = false
            uiStateControlsViewModel.isSaving.value = false
            // The pending change goes back to false paired with "add".
            uiStateControlsViewModel.pendingChange.value = false to "add"

            stickerViewModel.clearBitmaps()
            textViewModel.deselectAll()
        } else {
            // With images selected, exiting is left to onAllowExit and no state is cleared here.
            if (selectedImages.value.isNotEmpty()){
                onAllowExit()
            } else {
                // With no selection, the draft id becomes -1, the name is emptied and grid and UI
                // state are reset before the Activity finishes.
                pelroLioSelectionViewModel.resetAll()
                projectsDB.draftId = -1L
                projectsDB.currentName = ""
                pelroLioSelectionViewModel.templateDurationLabel.value = null
                uiStateControlsViewModel.isExitDialogShown.value = false
                pelroLioSelectionViewModel.templateCategory.value = null
                uiStateControlsViewModel.resetUiState()
                // If no Activity is found for the context, the state is still reset but nothing
                // closes.
                ActivityUtils.findActivity(context)?.finish()
            }
        }
    }
}
