package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import editor.models.Clip
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.media.serial.FileSelectionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.DebugLog
import app.models2.MediaItem2
import java.util.UUID

/**
 * Creates a duplicate clip for the selected clip, right after it.
 * - ZoomPan is copied from the source clip
 * - [onComplete] is always called on the main thread once the clip has an id
 */
suspend fun PelroLioSelectionViewModel.duplicateClip(
    clipInfo: Clip,
    sourceFile: FileSelectionModel,
    onComplete: (Boolean) -> Unit
) {
    // A clip without an id returns here without invoking onComplete.
    val clipId = clipInfo.id ?: return
    val clipResult = findClipById(clipId)
    if (clipResult != null) {
        val currentItems = mediaItemsState.value

        val (mediaItem, clip, _) = clipResult
        // indexOf relies on equality; if the item is absent it yields -1 and the duplicate is
        // inserted at index 0.
        val mediaIndex = currentItems.indexOf(mediaItem)

        // Create duplicate file with a new stableId
        val duplicateFile = sourceFile.copy(stableId = UUID.randomUUID().toString())
        val updatedDuplicateFile = PelroLioSelectionViewModel.withResolvedMetadata(false, duplicateFile, true)

        // Create duplicate clip preserving zoomPan
        val newClip = Clip(
            id = "clip_${UUID.randomUUID()}",
            duration = updatedDuplicateFile.uriDuration,
            startTime = 0.0,
            endTime = updatedDuplicateFile.uriDuration,
            zoomPan = clip.zoomPan,  // Copy zoomPan from source clip
            file = updatedDuplicateFile
        )

        // For example, an original ending at 10.0 with a duplicate of 4.0 gives endTime 14.0.
        val duplicateMediaItem = MediaItem2(
            compositionType = "clip",
            clips = listOf(newClip),
            startTime = mediaItem.endTime ?: totalDuration,
            endTime = (mediaItem.endTime ?: totalDuration) + updatedDuplicateFile.uriDuration,
            id = "media_${UUID.randomUUID()}",
            duration = updatedDuplicateFile.uriDuration,
            videoCount = 1
        )

        // Insert at index + 1 (right AFTER the original clip)
        val newMediaIndex = mediaIndex + 1
        val updatedItems = currentItems.toMutableList()
        updatedItems.add(newMediaIndex, duplicateMediaItem)

        // Shift timestamps of the following items
        for (i in newMediaIndex + 1 until updatedItems.size) {
            // Only items after the inserted one shift, and missing times count as 0.0. With a 4.0
            // duplicate, an item at 10.0–15.0 becomes 14.0–19.0.
            val item = updatedItems[i]
            updatedItems[i] = item.copy(
                startTime = (item.startTime ?: 0.0) + updatedDuplicateFile.uriDuration,
                endTime = (item.endTime ?: 0.0) + updatedDuplicateFile.uriDuration
            )
        }

        mediaItemsState.value = updatedItems
        totalDuration += updatedDuplicateFile.uriDuration
        addFileToSelections(updatedDuplicateFile)

        DebugLog.write(
            "GRID_VM_LOG",
            "duplicateClipFile: Created duplicate at index $newMediaIndex"
        )
    }

    // This also runs when no clip matched the id, so onComplete(true) does not mean a duplicate
    // was added.
    withContext(Dispatchers.Main) {
        onComplete(true)
    }
}
