/*
 * Applies a file picker's result to the slot at selectedIndex and keeps that slot's stableId, so
 * the list identity of the slot survives the swap. It then ends selection mode by clearing both
 * the index and the selecting flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ai.models.AiPromptSlot
import app.media.serial.FileSelectionModel

class FileSelectionHandler(
    private val isSelecting: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int?>,
    private val items: SnapshotStateList<AiPromptSlot>
) : ((List<FileSelectionModel>) -> Unit) {
    
    override fun invoke(files: List<FileSelectionModel>) {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one file.
        val newFile = files.first()
        val i = selectedIndex.value
        
        if (i != null) {
            val oldItem = items[i]
            val modifiedFile = if (newFile.uriString.isEmpty()) {
                newFile.copy(
                    stableId = oldItem.file.stableId,
                    uriString = newFile.uriString,
                    path = newFile.path,
                    fileType = newFile.fileType,
                    uriDuration = newFile.uriDuration
                )
            } else {
                newFile.copy(stableId = oldItem.file.stableId)
            }
            // Assigning a new element into the SnapshotStateList, rather than mutating the old
            // slot, is what makes readers of that index recompose.
            items[i] = oldItem.copyWithFile(modifiedFile)
        }
        
        // The reset runs even when no index was selected, so any result still closes selection
        // mode.
        selectedIndex.value = null
        isSelecting.value = false
    }
}
