/*
 * Writes the slider's range end, step count and position to the debug log under the Slider_LOG
 * tag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.util.DebugLog

@Suppress("unused")
@Composable
private fun PlayerSliderLogEffect(rangeEnd: Float, steps: Int, currentPositionNotRestart: Long) {
    // The effect restarts whenever any of the three keys changes, so each new combination is
    // logged once.
    LaunchedEffect(rangeEnd, steps, currentPositionNotRestart) {
        DebugLog.log(
            "Slider_LOG",
            "rangeEnd=$rangeEnd, steps=$steps, currentPosition=$currentPositionNotRestart",
        )
    }
}
