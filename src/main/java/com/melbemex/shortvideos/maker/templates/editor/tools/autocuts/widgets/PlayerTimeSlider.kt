/*
 * Draws a playback slider with a time label, both driven by the player position collected from the
 * view model. The position is treated as milliseconds: the slider shows it in seconds over 0 to
 * rangeEnd, and the label shows seconds and hundredths. User drags go to onValueChange after
 * clamping into that range. The slider writes no position back itself, so it moves only when the
 * view model's position changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dimens.scaledDp
import app.talnedor.processors.scaledSp
import androidx.compose.material3.Text
import app.ui.theme.AppTheme
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import compose.slider.Slider
import compose.slider.SliderColor
import compose.slider.SliderDefaults
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PlayerSlider(
    uiStateViewModel: UIStateControlsViewModel,
    rangeEnd: Float,
    steps: Int,
    height: Dp = 28.scaledDp,
    onValueChange: (Float) -> Unit
) {

    val stateAudio by uiStateViewModel.currentPlayerPosition.collectAsState()

    val timeMs = stateAudio.toLong()

    // It is keyed on Unit, so only values from the first composition are logged, not later
    // positions.
    LaunchedEffect(Unit) {
        DebugLog.write("Slider_LOG", "rangeEnd=$rangeEnd, steps=$steps, currentPosition=$timeMs")
    }

    val seconds = timeMs / 1000
    // These are hundredths of a second: 12345 ms gives seconds 12 and millis 34, shown as "12:34".
    val millis = (timeMs % 1000) / 10

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 2.scaledDp)
            .height(height),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clamping lambda is remembered on rangeEnd and onValueChange, so it is rebuilt only
        // when either of them changes.
        Slider(
            value = timeMs / 1000f,
            onValueChange = remember(rangeEnd, onValueChange) { { value: Float -> onValueChange(value.coerceIn(0f, rangeEnd)) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.scaledDp)
                .padding(end = 2.scaledDp)
                .weight(1f),
            enabled = true,
            valueRange = 0f..rangeEnd,
            trackHeight = 3.scaledDp,
            thumbRadius = 7.scaledDp,
            colors = SliderDefaults.colors(
                thumbColor = SliderColor(AppTheme.getThemeStyle().primaryColor),
                activeTrackColor = SliderColor(AppTheme.getThemeStyle().primaryColor),
                inactiveTrackColor = SliderColor(AppTheme.getThemeStyle().secondaryColor)
            ),
            showSteps = false
        )
        // From 100 seconds on, three digits are used for seconds, so 123456 ms shows "123:45". The
        // label width stays fixed either way.
        Text(
            text = if (seconds >= 100) {
                "%03d:%02d".format(seconds, millis)
            } else {
                "%02d:%02d".format(seconds, millis)
            },
            modifier = Modifier.width(28.scaledDp),
            color = AppTheme.getThemeStyle().primaryColor,
            fontSize = 8.scaledSp,
            textAlign = TextAlign.Center
        )

    }
}
