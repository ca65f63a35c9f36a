/*
 * Animates an export progress value from 0 to 1 by polling a Transformer every 200 ms. While the
 * export status is IN_PROGRESS, a positive reported percentage sets the value directly, and
 * otherwise the value creeps up by 0.005 per poll. Once it reaches 1, the loop waits until three
 * seconds have passed since polling began, then pins the value at 1 and resets
 * transformedVideoProgress to -1.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableFloatState
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.util.DebugLog
import kotlinx.coroutines.delay

suspend fun exportProgressAnimator(
    transformer: Transformer?,
    progressHolder: ProgressHolder,
    uiStateViewModel: UIStateControlsViewModel,
    progressState: MutableFloatState
) {
    delay(200L)
    var progressStartTime = System.currentTimeMillis()
    while (true) {
        // Progress that is already complete here ends without the final reset below
        if (!(progressState.floatValue < 1f)) return
        // A null transformer gives a null state, which takes the creeping branch below.
        val state = transformer?.getProgress(progressHolder)
        if (uiStateViewModel.transformationStatus.value == UIStateControlsViewModel.ExportStatus.IN_PROGRESS) {
            if (state == Transformer.PROGRESS_STATE_AVAILABLE) {
                if (progressHolder.progress > 0) {
                    // A reported 42 becomes 0.42 here and 42 in transformedVideoProgress.
                    progressState.floatValue = (progressHolder.progress / 100f).coerceIn(0f, 1f)
                    uiStateViewModel.transformedVideoProgress.intValue = (progressState.floatValue * 100).toInt()
                } else {
                    // Starting from 0, creeping alone needs 200 polls, about 40 seconds, to reach
                    // 1.
                    progressState.floatValue = (progressState.floatValue + 0.005f).coerceIn(0f, 1f)
                }
            } else {
                progressState.floatValue = (progressState.floatValue + 0.005f).coerceIn(0f, 1f)
            }
        }
        if (progressState.floatValue >= 1f) {
            val elapsed = System.currentTimeMillis() - progressStartTime
            // Reaching 1 after 1200 ms waits 1800 ms more; at 3000 ms or later there is no wait.
            val remain = 3000L - elapsed
            if (remain > 0) delay(remain)
            break
        }
        DebugLog.write("PROGRESS_LOG", "${progressState.floatValue} -> $state -> ${progressHolder.progress}, ${uiStateViewModel.transformedVideoProgress.intValue}")
        delay(200L)
    }
    progressState.floatValue = 1f
    uiStateViewModel.transformedVideoProgress.intValue = -1
    DebugLog.write("PROGRESS_LOG", "exportProgress: ${progressState.floatValue} at 1f")
}
