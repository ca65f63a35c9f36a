package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import app.ai.models.AiPromptSlot
import kotlinx.coroutines.delay

/**
 * A filled slot's drag: a long press picks it up (ClipSelectionReset), a drag moves it and looks for the
 * filled slot under it (onDragEnd, the screen's finishDrag), near the row's ends it sets the auto-scroll
 * speed, and the drop swaps the two slots' files (SwapClipsAction); a cancel only clears (ResetDragAction).
 */
class DragPointerHandler(
    private val items: SnapshotStateList<AiPromptSlot>,
    private val index: Int,
    private val haptic: HapticFeedback,
    private val itemBounds: SnapshotStateMap<Int, Rect>,
    private val activeIndex: MutableIntState,
    private val offsetState: MutableState<Offset>,
    private val pointerOffset: MutableState<Offset>,
    private val targetIndex: MutableIntState,
    private val autoScrollSpeed: MutableFloatState,
    private val screenWidth: Float,
    private val onDragEnd: () -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectDragGesturesAfterLongPress(
            onDragStart = ClipSelectionReset(items, index, haptic, itemBounds, activeIndex, offsetState, pointerOffset),
            onDragEnd = {
                onDragEnd()
                SwapClipsAction(items, activeIndex, targetIndex, offsetState, autoScrollSpeed).invoke()
            },
            onDragCancel = ResetDragAction(activeIndex, targetIndex, offsetState, autoScrollSpeed),
            onDrag = { change, amount ->
                if (activeIndex.intValue == index) {
                    change.consume()
                    offsetState.value += amount
                    pointerOffset.value += amount
                    // Within an eighth of the screen from either end the row scrolls that way.
                    val width = screenWidth.dp.toPx()
                    val edge = width / 8
                    val x = pointerOffset.value.x + (itemBounds[index]?.width ?: 0f) / 2
                    autoScrollSpeed.floatValue = when {
                        x < edge -> -10f
                        x > width - edge -> 10f
                        else -> 0f
                    }
                    onDragEnd()
                }
            }
        )
    }
}

/** The drop target under the dragged slot's centre (SelectOverlappingItemAction). */
fun finishDrag(
    itemBounds: SnapshotStateMap<Int, Rect>,
    draggingIndex: MutableIntState,
    dragOffset: MutableState<Offset>,
    slots: SnapshotStateList<AiPromptSlot>,
    hoverIndex: MutableIntState
) = SelectOverlappingItemAction(itemBounds, draggingIndex, dragOffset, slots, hoverIndex).invoke()

/**
 * While a drag holds a speed, scrolls the slot row by it each frame, keeps the dragged slot under the
 * finger ([dragPosition] follows the scroll) and looks for the drop target again.
 */
suspend fun autoScrollWhileDragging(
    listState: LazyListState,
    onDragEnd: () -> Unit,
    autoScrollSpeed: MutableFloatState,
    dragPosition: MutableState<Offset>
) {
    while (autoScrollSpeed.floatValue != 0f) {
        val consumed = listState.scrollBy(autoScrollSpeed.floatValue)
        if (consumed == 0f) return
        dragPosition.value += Offset(consumed, 0f)
        onDragEnd()
        delay(16)
    }
}
