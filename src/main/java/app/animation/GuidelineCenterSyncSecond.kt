package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the guide lines and fires haptic feedback once when the layer becomes centered,
 * and hides the guide lines when it is no longer centered.
 */
internal class GuidelineCenterSyncSecond(
    private val centered: Boolean,
    private val feedback: HapticFeedback,
    private val guidesVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Haptic fires only on the move into the center, because it is skipped while the guides
        // are already visible. Leaving the center always hides them.
        if (centered && !guidesVisible.value) {
            // Edge hit: fire haptic once and show the guide lines.
            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
            guidesVisible.value = true
        } else if (!centered) {
            // No longer at center: hide the guide lines.
            guidesVisible.value = false
        }
    }
}
