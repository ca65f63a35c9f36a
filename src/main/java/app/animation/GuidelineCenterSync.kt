package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the guide lines and fires haptic feedback once when the layer becomes centered,
 * and hides the guide lines when it is no longer centered.
 */
internal class GuidelineCenterSync(
    private val centered: Boolean,
    private val feedback: HapticFeedback,
    private val guidesVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The visibility check makes the haptic fire only on entering the center. Staying centered
        // while the guides are shown does nothing.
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
