/*
 * Rebuilds the view model's selections from the clips in its media items. It clears them first,
 * then walks every item's clips in order and adds one FileSelectionModel per clip. A clip with a
 * non-empty uri keeps its own file, with its duration or else the file's uriDuration. Any other
 * clip gets a new model built from its duration and the item's grid flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2

fun DraftPickerLoadEffect(gridSelectionViewModel: PelroLioSelectionViewModel) {
    gridSelectionViewModel.clearPelroLio()

    for (mediaItem in gridSelectionViewModel.mediaItemsState.value) {
        val mediaClips = mediaItem.clips
        if (mediaClips != null) {
            for (clip in mediaClips) {
                val clipFile = clip.file
                val clipTime = clip.duration

                val clipUri = clipFile?.uriString

                if (clipUri != null && clipUri.isNotEmpty()) {
                    val clipFileNotNull = clip.file!!

                    gridSelectionViewModel.addFileToSelections(
                        clipFileNotNull.copy(
                            clipFileDuration = clipTime ?: clip.file!!.uriDuration
                        )
                    )
                } else {
                    val isGridItem = mediaItem.isGridItem == true

                    val newFileModel = FileSelectionModel.Companion.fromNullableValues(clipTime, isGridItem)

                    // Set after construction so that a clip with a null duration ends up with 0.0.
                    newFileModel.clipFileDuration = clipTime ?: 0.0

                    gridSelectionViewModel.addFileToSelections(newFileModel)
                }
            }
        }
    }
}
