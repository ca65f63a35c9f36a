/*
 * Holds two function objects for a picker list. FileSelectionCallback handles a checkbox change:
 * checking clears the selected music and the template duration label, leaves music selection and
 * calls onDone without calling onToggle. Unchecking calls onToggle(false), and while music is
 * being selected it also hides the choose-audio sheet and calls onDone. FileRowItems adds one lazy
 * item per file, each drawn by FileGridRowContent.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.lazy.LazyListScope
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.audio.loudness.FileGridRowContent

class FileSelectionCallback(
    private val selectionViewModel: PelroLioSelectionViewModel,
    private val uiStateViewModel: UIStateControlsViewModel,
    private val onDone: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            selectionViewModel.setSelectedMusic(null)
            selectionViewModel.templateDurationLabel.value = null
            uiStateViewModel.isSelectingMusic.value = false
            onDone()
        } else if (uiStateViewModel.isSelectingMusic.value) {
            onToggle(false)
            uiStateViewModel.isChooseAudioBottomSheetVisible.value = false
            onDone()
        } else {
            onToggle(false)
        }
        // Runs after every branch, so the controls see the flags changed above.
        uiStateViewModel.updateControls()
    }
}

class FileRowItems(
    private val files: List<*>,
    private val selectedName: String,
    private val selectionViewModel: PelroLioSelectionViewModel,
    private val onItemClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(files.size) { index ->
            FileGridRowContent(index, files, selectedName, selectionViewModel, onItemClick)
        }
    }
}
