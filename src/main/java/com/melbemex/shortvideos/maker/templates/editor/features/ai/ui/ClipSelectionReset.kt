package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.ai.models.AiPromptSlot

/**
 * Runs with an Offset when a drag starts on the slot at $index. It reads $items at call time, so
 * the count reflects the slots as they are at that moment.
 */
class ClipSelectionReset(
    val items: SnapshotStateList<AiPromptSlot>,
    val index: Int,
    val listState: HapticFeedback,
    val layoutInfos: SnapshotStateMap<Int, Rect>,
    val selectedIndex: MutableIntState,
    val dragOffset: MutableState<Offset>,
    val targetOffset: MutableState<Offset>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // A slot counts as filled when its file's uriString is non-empty. The overflow
        // check fires only if the count wraps past Integer.MAX_VALUE.
        // An empty list gives a count of 0, so nothing below runs.
        val count = items.count { slot -> slot.file.uriString.isNotEmpty() }

        // Dragging only starts when more than one slot already holds a file.
        if (count > 1) {
            selectedIndex.intValue = index
            // Offset(0L) clears any drag offset left from an earlier drag before the list scrolls
            // back to the start.
            val resetOffset = Offset.Zero
            dragOffset.value = resetOffset
            listState.performHapticFeedback(HapticFeedbackType.LongPress)
            // Layout info is looked up by the boxed index. When the slot has no entry,
            // $targetOffset keeps its previous value.
            val info = layoutInfos[index]
            if (info != null) {
                targetOffset.value = info.topLeft
            }
        }
    }
}
