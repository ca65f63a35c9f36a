/*
 * Turns a visibility flag on for 300 ms each time the observed time value changes, if enabled is
 * true.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.dispatch.StateReaderFunction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun flagPulseCoroutine(
    enabled: Boolean,
    time: State<Long>,
    visibility: MutableState<Boolean>
) {
    if ( !enabled ) return

    val distinctTime = snapshotFlow(
        StateReaderFunction( time, 3 ) as () -> Long
    )

    // collectLatest cancels a pending delay when a new time arrives, so the flag stays on while
    // changes keep coming within 300 ms of each other.
    distinctTime.collectLatest {
        visibility.value = true
        delay( 300L )
        visibility.value = false
    }
}
