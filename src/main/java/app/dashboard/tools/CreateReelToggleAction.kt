/*
 * Records whether reel creation is enabled, ends its loading state, sets EditorEvents.triggerFrom
 * and logs the value as a permission result. onDisabled runs only when the value is false.
 */
package app.dashboard.tools

import androidx.compose.runtime.MutableState
import analytics.events.EditorEvents
import analytics.events.PermissionEvents

class CreateReelToggleAction(
    private val reelEnabledState: MutableState<Boolean>,
    private val reelLoadingState: MutableState<Boolean>,
    private val onDisabled: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        reelEnabledState.value = enabled
        reelLoadingState.value = false
        EditorEvents.triggerFrom = "createReel"
        PermissionEvents.logPermissionResult("createReel", enabled)
        if (!enabled) {
            onDisabled()
        }
    }
}
