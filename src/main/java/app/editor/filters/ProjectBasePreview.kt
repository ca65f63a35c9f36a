package app.editor.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import dimens.ssp
import editor.models.FilterLayer

/**
 * The selected filter's part of the filter sheet: its name and the time window it covers, from 0
 * to [duration] seconds. Moving the window writes it to [filter], hands it to
 * [onSelectedRangeChange] and seeks the preview to its start.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectBasePreview(
    videoPath: String,
    videoSize: String,
    duration: Double,
    filterModel: FilterLayer,
    filter: FilterConfigHolder?,
    viewModel: FilterViewModel,
    selectedRange: Pair<Float, Float>,
    originalRange: Pair<Float, Float>,
    onSelectedRangeChange: (Pair<Float, Float>) -> Unit,
    onSeekChange: (Float) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(filterModel.name, color = AppTheme.colors().onSurface, fontSize = 12.ssp)
        RangeSlider(
            value = selectedRange.first..selectedRange.second,
            onValueChange = { range ->
                val window = range.start to range.endInclusive
                onSelectedRangeChange(window)
                filter?.updateConfig { it.copy(startTime = window.first, endTime = window.second) }
                onSeekChange(window.first)
            },
            valueRange = 0f..maxOf(duration.toFloat(), originalRange.second, 0.1f),
        )
    }
}
