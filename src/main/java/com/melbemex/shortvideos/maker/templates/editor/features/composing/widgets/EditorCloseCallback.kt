/*
 * Handles a press of the editor's close button. Each press is logged, then either dismisses
 * whatever editing UI is active or, when nothing is active, starts leaving the editor. If any flag
 * or selection in the condition is set, the press only resets that state, so a second press is
 * needed to leave. When idle, a non-empty selectedImages hands the exit to onAllowExit, while an
 * empty list resets the selection and project state and finishes the hosting activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.State
import analytics.events.EventLogger.logEvent
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

/**
 * A zero-argument callback, so it can be passed wherever a plain () -> Unit click handler is
 * expected.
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
        // Logged before any branch, so every press is counted whether it closes panels or exits.
        logEvent(eventString = "editor_cross_btn_click")
        // Any open layer sheet, open panel or sheet, active tool, open text box or
        // selected sticker or text layer counts as busy.
        if (uiStateControlsViewModel.isSomeSheetOpen() ||
            uiStateControlsViewModel.isBottomPanelVisible.value ||
            uiStateControlsViewModel.isProjectFilterSheetVisible.value ||
            uiStateControlsViewModel.isStickersUIVisible.value ||
            uiStateControlsViewModel.isProjectCutoutSheetVisible.value ||
            uiStateControlsViewModel.isChooseAudioBottomSheetVisible.value ||
            uiStateControlsViewModel.isProjectTransitionSheetVisible.value ||
            uiStateControlsViewModel.isEffectSelected.value ||
            uiStateControlsViewModel.isStickerSelected.value ||
            uiStateControlsViewModel.isProjectStickerSheetVisible.value ||
            uiStateControlsViewModel.isPurchaseOpen.value ||
            uiStateControlsViewModel.isSaving.value ||
            uiStateControlsViewModel.isTextEditingEnabled.value.first
            || stickerViewModel.selectedSticker.value != null
            || textViewModel.selectedLayer.value != null
        ) {

            // closeAllPanels is followed by explicit resets so each flag tested above reads false
            // afterwards; closeAllSheets closes the layer sheets.
            uiStateControlsViewModel.closeAllSheets()
            // Each flag here matches a term of the condition above, so a later press with nothing
            // else open falls through to the exit branch.
            uiStateControlsViewModel.isBottomPanelVisible.value = false
            uiStateControlsViewModel.isProjectFilterSheetVisible.value = false
            uiStateControlsViewModel.isStickersUIVisible.value = false
            uiStateControlsViewModel.isProjectCutoutSheetVisible.value = false
            uiStateControlsViewModel.isChooseAudioBottomSheetVisible.value = false
            uiStateControlsViewModel.isProjectTransitionSheetVisible.value = false
            uiStateControlsViewModel.isEffectSelected.value = false
            uiStateControlsViewModel.isStickerSelected.value = false
            uiStateControlsViewModel.isProjectStickerSheetVisible.value = false
            uiStateControlsViewModel.isPurchaseOpen.value = false
            uiStateControlsViewModel.isSaving.value = false
            // The text box's request goes back to false paired with "add".
            uiStateControlsViewModel.isTextEditingEnabled.value = false to "add"

            // These two calls handle the sticker and text-layer selection terms, which the flag
            // resets above do not touch.
            stickerViewModel.clearBitmaps()
            textViewModel.deselectAll()
        } else {
            // With images still selected, the exit is left to onAllowExit and no state is cleared
            // here.
            if (selectedImages.value.isNotEmpty()){
                onAllowExit()
            } else {
                // With nothing selected, selection state is cleared before the activity finishes,
                // so view models that outlive this screen do not carry the old template into the
                // next session.
                pelroLioSelectionViewModel.resetAll()
                // The draft id and name are overwritten together so the project view model no
                // longer refers to the current draft.
                projectsDB.draftId = -1L
                projectsDB.currentName = ""
                pelroLioSelectionViewModel.templateDurationLabel.value = null
                uiStateControlsViewModel.isProjectExitSheetVisible.value = false
                pelroLioSelectionViewModel.templateCategory.value = null
                uiStateControlsViewModel.onClear()
                // findActivity can return null; finish is then skipped, but the resets above have
                // already run.
                ActivityUtils.findActivity(context)?.finish()
            }
        }
    }
}
