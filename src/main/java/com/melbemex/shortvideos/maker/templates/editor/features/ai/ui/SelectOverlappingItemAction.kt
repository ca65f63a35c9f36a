package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.ai.models.AiPromptSlot

/**
 * Finds the item the dragged item is dropped on. It writes that item's key to targetIndex, or -1
 * when none qualifies.
 */
class SelectOverlappingItemAction(
    val boundsMap: SnapshotStateMap<Int, Rect>,
    val selectedIndex: MutableIntState,
    val dragOffset: MutableState<Offset>,
    val groupItems: SnapshotStateList<AiPromptSlot>,
    val targetIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        val selected = selectedIndex.intValue
        val noTarget = -1
        // Nothing happens while no item is selected (-1).
        if (selected != -1) {
            val selectedBounds = boundsMap[selected]
            // A drag offset equal to 0L, or no bounds for the selected key, gives a center of 0L.
            // In that case targetIndex keeps its previous value.
            val center = if (dragOffset.value != Offset.Zero && selectedBounds != null) {
                // For example, bounds of 200 by 100 give halfWidth 100 and halfHeight 50. These
                // are added to the offset with x in the high 32 bits and y in the low 32 bits.
                val halfWidth = selectedBounds.width / 2.0F
                val halfHeight = selectedBounds.height / 2.0F
                // Drag offset shifted by half the item size, packed as (x, y)
                dragOffset.value + Offset(halfWidth, halfHeight)
            } else {
                Offset.Zero
            }
            if (center != Offset.Zero) {
                // Entries are checked in boundsMap iteration order, so when several items contain
                // the point, the first one in that order wins.
                // First other item under the point that already holds a file
                val match = boundsMap.entries.firstOrNull { (index, bounds) ->
                    // getOrNull skips keys beyond the end of groupItems. Slots with no file or an
                    // empty uriString are skipped too.
                    index != selectedIndex.intValue && bounds.contains(center) &&
                        groupItems.getOrNull(index)?.file?.uriString?.isNotEmpty() == true
                }
                // When nothing matches, -1 is written, which clears any earlier target.
                val target = match?.key ?: noTarget
                targetIndex.intValue = target
            }
        }
    }
}
