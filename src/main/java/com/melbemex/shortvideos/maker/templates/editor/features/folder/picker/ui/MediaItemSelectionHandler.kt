/*
 * Acts on a tapped media item only on the AIFiles tab, storing its path in selectedName and
 * setting isImageSelected when fileType is exactly "Image"; on any other tab the tap is ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.media.serial.FileSelectionModel
import app.media.MediaSourceType

class MediaItemSelectionHandler(
    private val viewModel: MediaPickerViewModel,
    private val selectedName: MutableState<String?>,
    private val isImageSelected: MutableState<Boolean>
) : Function1<FileSelectionModel, Unit> {
    override fun invoke(item: FileSelectionModel) {
        if (viewModel.currentTab == MediaSourceType.AIFiles) {
            selectedName.value = item.path
            isImageSelected.value = item.fileType == "Image"
        }
    }
}
