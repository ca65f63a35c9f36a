/*
 * Receives the gallery files once loading finishes. Files are added to the selection only when the
 * list is non-empty and the category is not "Template". The loading flag is cleared in every case.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.media.serial.FileSelectionModel as GalleryFile

class FilesLoadedCallback(
    private val templateCategory: String,
    private val pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    private val isImusicEnable: MutableState<Boolean>,
    private val filesLoading: MutableState<Boolean>
): Function1<List<GalleryFile>, Unit> {
    override fun invoke(files: List<GalleryFile>) {
        if (files.isNotEmpty()) {
            if (templateCategory != "Template") {
                // The music toggle is read at call time, so the value current when loading ends is
                // used.
                val isImusicEnableValue = isImusicEnable.value
                pelroLioSelectionViewModel.addFilesCreate(
                    files,
                    isImusicEnableValue
                )
            }
        }
        // Cleared even for an empty list or a template, so the loading indicator never stays on.
        filesLoading.value = false
    }
}
