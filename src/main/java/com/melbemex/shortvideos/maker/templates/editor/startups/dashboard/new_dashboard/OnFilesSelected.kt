/*
 * Callback for picked files. When the list is non-empty, it adds the files to the selection view
 * model and clears the local and view model loading flags as well as selection mode. It then shows
 * the controls, opens the sheet and finally passes the pending file value to the supplied
 * callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class OnFilesSelected(
    private val filesViewModel: PelroLioSelectionViewModel,
    private val selectionMode: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val controlsViewModel: OthersUIStateControlsViewModel,
    private val showSheet: MutableState<Boolean>,
    private val onFilesSelected: (Any?) -> Unit,
    private val pendingFile: MutableState<Any?>
): (List<Any?>) -> Unit{
    override fun invoke(files: List<Any?>) {
        // An empty list changes nothing, so any loading flag already set stays set.
        if (files.isNotEmpty()) {
            // selectionMode is read before it is cleared below, so addFilesCreate sees the mode
            // active while picking. The unchecked cast means every element must be a
            // FileSelectionModel.
            filesViewModel.addFilesCreate(files as List<app.media.serial.FileSelectionModel>, selectionMode.value)
            isLoading.value = false
            selectionMode.value = false
            controlsViewModel.isLoading.value = false
            controlsViewModel.isVisible.value = true
            showSheet.value = true
            onFilesSelected.invoke(pendingFile.value)
        }
    }
}
