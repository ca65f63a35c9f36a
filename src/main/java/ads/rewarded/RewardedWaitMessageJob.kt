/*
 * Does nothing unless showWait is true. Otherwise it changes the message to "Please Wait..." after
 * 5 s and to "Slow network..." 10 s later, 15 s in all.
 */
package ads.rewarded

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun RewardedWaitMessageJob(
    showWait: Boolean,
    messageState: MutableState<String>
) {
    if (!showWait) return

    delay(5000)
    messageState.value = "Please Wait..."

    delay(10000)
    messageState.value = "Slow network..."
}
