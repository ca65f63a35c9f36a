/*
 * Decides whether a text layer is shown at the current time. Layer start and end times are in
 * seconds and are turned into milliseconds before they are compared with the time state.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import editor.models.TextLayer

class IsTextVisible(
    private val time: State<Long>,
    private val forceVisible: MutableState<Boolean>,
    private val layer: TextLayer,
    private val range: Triple<*, *, *>?,
    private val duration: Long
) : () -> Boolean {
    override fun invoke(): Boolean {
        val currentTime = time.value
        // forceVisible wins before any timing check is made.
        if ( forceVisible.value ) return true

        val endTime = layer.endTime
        val startTime = layer.startTime
        if ( layer.isCaption == true && range != null ) {
            // Caption times are shifted by the range's offset and trim start.
            val offset = ( ( range.first as Number ).toDouble() * 1000 ).toLong()
            val trimStart = ( ( range.second as Number ).toDouble() * 1000 ).toLong()
            val length = ( 1000 * ( range.third as Number ).toDouble() ).toLong()
            val start = if ( startTime != null ) ( startTime * 1000 ).toLong() else 0L
            val end = ( if ( endTime != null ) ( endTime * 1000 ).toLong() else 0L ) - trimStart + offset
            // && binds tighter than ||, so a selected layer is always visible. Example: offset 1
            // s, trim start 0.5 s, start 2 s and end 4 s give a window of 2500 to 4500 ms, which
            // must also fall within offset to offset plus length.
            return ( offset <= currentTime && currentTime <= length + offset ) &&
                ( start - trimStart + offset <= currentTime && currentTime <= end ) ||
                layer.isSelected
        } else {
            val start = if ( startTime != null ) ( startTime * 1000 ).toLong() else 0L
            // A layer without an end time stays visible until the whole duration has passed.
            val end = if ( endTime != null ) ( endTime * 1000 ).toLong() else duration
            return start <= currentTime && currentTime <= end || layer.isSelected
        }
    }
}
