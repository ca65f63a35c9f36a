package app.editor.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.dispatch.StateReaderFunction

// Counts every backward jump of the time by more than a second.
suspend fun counterCoroutine( time: State<Long>, counter: MutableIntState ) {
    var last = time.value
    snapshotFlow(
        StateReaderFunction( time, 3 ) as () -> Long
    ).collect {
        // Only drops of more than 1000 ms count: 5000 to 3900 counts, 5000 to 4000 does not.
        if ( it < last - 1000 ) {
            counter.intValue = counter.intValue + 1
        }
        // last follows every value, so several small steps back never add up to one count.
        last = it
    }
}
