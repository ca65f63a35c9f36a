package foryou

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.enums.EnumEntries

/**
 * Pointer handler passing DragThresholdAction and DragOffsetUpdater to detectDragGestures. Both
 * share offsetState.
 */
class DragGestureHandler(
    val dragThreshold: Float,
    val node: RootAudioNode,
    val pages: EnumEntries<RootAudioNode.Page>,
    val offsetState: MutableFloatState,
    val pageState: MutableIntState
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(
        scope: PointerInputScope
    ) {

        // Drag start keeps its default; cancel clears the offset; the end runs the threshold check.
        scope.detectDragGestures(
            onDragEnd = DragThresholdAction(
                dragThreshold,
                node,
                pages,
                offsetState,
                pageState
            ),
            onDragCancel = { offsetState.floatValue = 0f },
            onDrag = DragOffsetUpdater(offsetState)
        )
    }
}
