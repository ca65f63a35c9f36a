/*
 * Runs when a grid cell is clicked. It stores the entry name as the current query, records 2000
 * for that name in jobMap and in counterState, sets the shared playedOnce flag only for LOOP
 * entries, and then passes the name, the duration and false to onSelect.
 */
package app.colorpicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.animation.AnimationCategory
import app.animation.TextAnimationModel
import app.animation.playedOnce

/** Handle item selection — sets query, duration, playedOnce and fires callback. */
class ItemSelectAction(
    private val item: TextAnimationModel,
    private val jobMap: SnapshotStateMap<String, Int>,
    private val counterState: MutableIntState,
    private val onSelect: (String?, Int, Boolean) -> Unit,
    private val queryState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val name = item.name
        queryState.value = name
        jobMap.put(name, 2000)
        counterState.intValue = 2000
        playedOnce.value = item.category == AnimationCategory.LOOP
        onSelect(queryState.value, counterState.intValue, false)
    }
}
