/*
 * Shows a dialog that cannot be dismissed while showWait is true. Its text starts as adUnitLabel
 * and is later replaced by RewardedWaitMessageJob.
 */
package ads.rewarded

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.window.Dialog

@Composable
fun RewardedAdLoaderUI(adUnitLabel: String, showWait: Boolean) {
    val message = remember { mutableStateOf(adUnitLabel) }

    // Keyed on showWait, so toggling it cancels the running job and starts a new one.
    LaunchedEffect(showWait) {
        RewardedWaitMessageJob(showWait, message)
    }

    if (showWait) {
        Dialog(
            onDismissRequest = {},
            content = {
                Text(message.value)
            }
        )
    }
}
