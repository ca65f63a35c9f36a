/*
 * Drag callback that consumes each pointer change and adds the drag's horizontal delta to a shared
 * float state.
 */
package app.search.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetUpdater(
    private val offsetState: MutableFloatState
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(
        change: PointerInputChange,
        offset: Offset
    ) {
        change.consume()

        // Only x is used, so a delta of (12, -5) moves a stored 30 to 42 and vertical motion is
        // ignored.
        offsetState.floatValue += offset.x
    }
}
