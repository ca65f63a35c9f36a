/*
 * Reorders two clips of a grid item after a drag. The code replaces the view model's whole media
 * list so that observers of mediaItemsState see a new value, then clears the shared drag state.
 * fromIndex, toIndex and draggingState are owned by the caller, and this action resets them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.models2.MediaItem2
import app.util.DebugLog
import java.util.Collections

/**
 * Swaps the dragged clip with the target clip inside a grid and resets the drag state.
 */
class SwapClipsAction(
    private val viewModel: PelroLioSelectionViewModel,
    private val mediaItem: MediaItem2,
    private val fromIndex: MutableIntState,
    private val toIndex: MutableIntState,
    private val draggingState: MutableState<Boolean>
) {
    /**
     * The reset at the end runs on every call, whether or not a swap happened.
     */
    operator fun invoke() {
        // -1 means no drag source is set, and equal indices would be a no-op swap.
        if (fromIndex.intValue != -1 && toIndex.intValue != fromIndex.intValue) {
            val gridId = mediaItem.id ?: ""

            val toIdx = toIndex.intValue
            val fromIdx = fromIndex.intValue

            val mediaItemsFlow = viewModel.mediaItemsState
            val grid = viewModel.findMediaItemById(gridId)

            // Only grid items hold clips to reorder. A missing item or a non-grid item falls
            // through to the reset.
            if (grid?.isGridItem == true) {
                val clips = grid.clips
                // Both indices must be valid positions in the clip list. For example, from=2 and
                // to=0 on [a,b,c] gives [c,b,a].
                if (clips != null && toIdx in clips.indices && fromIdx in clips.indices) {
                    // indexOf uses equality, so the grid must still be in the current list. If it
                    // is not, nothing is written.
                    val mainIndex = mediaItemsFlow.value.indexOf(grid)

                    if (mainIndex != -1) {
                        val updatedClips = clips.toMutableList()
                        Collections.swap(updatedClips, toIdx, fromIdx)

                        val updatedGrid = grid.copy(clips = updatedClips)
                        val updatedMediaItems = mediaItemsFlow.value.toMutableList().apply {
                            this[mainIndex] = updatedGrid
                        }
                        // Assigning a new list, instead of changing the old one in place, is what
                        // lets the state notice the change.
                        mediaItemsFlow.value = updatedMediaItems

                        DebugLog.write(
                            tag = "GRID_VM_LOG",
                            message = "swapClipsInGrid: Swapped clips at index $toIdx and $fromIdx in grid $gridId"
                        )
                    }
                }
            }
        }

        draggingState.value = false
        toIndex.intValue = -1
        fromIndex.intValue = -1
    }
}
