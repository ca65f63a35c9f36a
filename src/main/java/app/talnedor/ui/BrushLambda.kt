package app.talnedor.ui

import android.graphics.PointF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputChange

/** Mode 0 extends the brush path while dragging; mode 1 recomposes [SelectionPanel]. */
class BrushLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * The changed argument is not stored. invoke passes updateChangedFlags(1) instead.
     */
    // waits for app.model.ItemList and app.panels.SelectionPanel (mode 1): not in the build yet
    // constructor(
    //     first: ItemList,
    //     second: ItemList,
    //     callback: Function1<*, *>,
    //     modifier: Modifier,
    //     changed: Int
    // ) : this(1, first, second, callback, modifier)

    constructor(
        sizeState: MutableState<Size>,
        pathState: MutableState<Path?>,
        pointsState: MutableState<List<PointF>>,
        counterState: MutableIntState
    ) : this(0, sizeState, pathState, pointsState, counterState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Mode 0 expects (PointerInputChange, Offset). Any other mode expects (Composer, Int) and
        // draws SelectionPanel.
        when (mode) {
            0 -> {
                val sizeState = first as MutableState<Size>
                val pathState = second as MutableState<Path?>
                val pointsState = third as MutableState<List<PointF>>
                val counterState = fourth as MutableIntState
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The change is consumed so other pointer handlers ignore this drag.
                change.consume()
                val pt = change.position
                // Ignore input until the canvas has been measured
                if (sizeState.value.width > 0f && sizeState.value.height > 0f) {
                    var cur = pathState.value
                    // The first accepted point starts the path with moveTo. Later points extend it
                    // with lineTo.
                    if (cur != null) {
                        cur.lineTo(pt.x, pt.y)
                    } else {
                        cur = Path()
                        cur.moveTo(pt.x, pt.y)
                    }
                    pathState.value = cur

                    // Points are stored normalized to the canvas size
                    val nx = pt.x / sizeState.value.width
                    val ny = pt.y / sizeState.value.height
                    // Each point gets a new list rather than an in-place change. For example,
                    // (540, 960) on a 1080×1920 canvas is stored as (0.5, 0.5).
                    pointsState.value = pointsState.value + PointF(nx, ny)
                    // The counter goes up once for each stored point. Events ignored before
                    // measurement do not count.
                    counterState.intValue = counterState.intValue + 1
                }
                return Unit
            }
            else -> {
                // The Int flags in p2 are cast but not used.
                val composer = p1 as Composer
                p2 as Int
                // waits for app.panels.SelectionPanel: not in the build yet
                // SelectionPanel(
                //     first as ItemList,
                //     second as ItemList,
                //     third as (Any?) -> Unit,
                //     fourth as Modifier,
                //     composer,
                //     updateChangedFlags(1)
                // )
                return Unit
            }
        }
    }
}
