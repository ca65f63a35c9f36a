/*
 * Hides the result and calls onDismiss, but only when the UI state already holds a result file.
 */
package app.compress

import androidx.compose.runtime.MutableState

internal suspend fun CancelEffect(
    onDismiss: () -> Unit,
    uiState: MutableState<CompressVideoUiState>,
    resultVisible: MutableState<Boolean>
) {
    if (uiState.value.resultFile == null) return
    resultVisible.value = false
    onDismiss()
}
