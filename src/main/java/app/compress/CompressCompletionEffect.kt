/*
 * When the UI state reports a load failure, shows the load-failed toast and then calls onDismiss;
 * otherwise it does nothing.
 */
package app.compress

import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import app.util.UiUtils

internal suspend fun CompressCompletionEffect(
    context: Context,
    onDismiss: () -> Unit,
    uiState: MutableState<CompressVideoUiState>
) {
    if (uiState.value.loadFailed) {
        UiUtils.showToastById(context, R.string.compress_video_load_failed)
        onDismiss()
    }
}
