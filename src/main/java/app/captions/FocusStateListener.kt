/*
 * Focus callback for a caption timing field: gaining focus sets the shared flag and calls
 * onFocused, and losing focus after holding it reports timing.startTimeMs once and clears the
 * flag.
 */
package app.captions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    private val onFocused: () -> Unit,
    private val onValueChanged: (Long?) -> Unit,
    private val timing: CaptionSegment,
    private val hasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            hasFocus.value = true
            onFocused()
        } else if (hasFocus.value) {
            // Focus was lost after being held: report the current value once
            val time = timing.startTimeMs
            onValueChanged(time)
            hasFocus.value = false
        }
    }
}
