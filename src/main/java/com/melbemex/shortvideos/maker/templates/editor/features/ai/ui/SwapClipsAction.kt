/*
 * Ends a drag between two prompt slots. When both indices are set, the slots at those places in
 * the shared list trade files. The drag state is then passed to ResetDragAction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import app.ai.models.AiPromptSlot

class SwapClipsAction(
    val items: SnapshotStateList<AiPromptSlot>,
    val fromIndex: MutableIntState,
    val toIndex: MutableIntState,
    val dragOffset: MutableState<Offset>,
    val offsetAnimatable: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        // Swap only the files of the two slots; the slots themselves stay in place.
        if (fromIndex.intValue != -1 && toIndex.intValue != -1) {
            val fromItem = items[fromIndex.intValue]
            val toItem = items[toIndex.intValue]
            // Both files are read before either slot is written, so the second write still gets
            // the first slot's original file.
            val sourceFile = fromItem.file
            val targetFile = toItem.file
            items[fromIndex.intValue] = fromItem.copyWithFile(targetFile)
            items[toIndex.intValue] = toItem.copyWithFile(sourceFile)
        }
        // Runs whether or not the files were swapped.
        ResetDragAction(fromIndex, toIndex, dragOffset, offsetAnimatable).invoke()
    }
}
