/*
 * Composable lazy-list item that shows one filter layer's time range. It draws a row with the
 * selected start and end seconds around a centred, localized label built from the layer name, then
 * a range slider over the media, then a spacer. The slider's bounds come from lastPointState,
 * while the labels read pointState, so the text follows the current pick. The slider's minValue is
 * the start of lastPointState and its maxValue is the rounded length, so a range of 2.0 to 7.5
 * gives 5.5. Slider changes go to a FilterPointSelection built from both point states, the holder
 * state, the view model and onPick.
 */
package app.editor.filters

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt
import dimens.scaledSp
import editor.models.FilterLayer
import app.editor.slider.FilterLayerSlider
import app.ui.theme.AppTheme
import app.util.UiUtils.roundFloatToOneDecimal

/**
 * Holds no state of its own; all of it lives in the passed MutableState objects, so changes made
 * through the slider callback show up on recomposition.
 */
class FilterItemContent(
    private val startValue: Double,
    private val layer: FilterLayer,
    private val lastPointState: MutableState<Pair<Float, Float>>,
    private val pointState: MutableState<Pair<Float, Float>>,
    private val filterState: MutableState<FilterConfigHolder?>,
    private val viewModel: FilterViewModel,
    private val mediaUri: String,
    private val label: String,
    private val onPick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ---------- top row with start/end labels ----------
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(
                horizontal = scaledDpInt(10),
                vertical = scaledDpInt(4)
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Start of the current selection, passed through roundFloatToOneDecimal and followed
            // by an s suffix.
            Text(
                text = "${roundFloatToOneDecimal(pointState.value.first)}s",
                fontSize = scaledSp(10),
                color = AppTheme.getThemeStyle().textColor
            )

            // weight(1f) gives the label the space left between the two time labels, so a long
            // name wraps instead of pushing them aside.
            Text(
                text = stringResource(
                    2131951683,
                    layer.name.toString()
                ),
                modifier = Modifier.weight(1f).padding(
                    horizontal = scaledDpInt(10)
                ),
                textAlign = TextAlign.Center,
                fontSize = scaledSp(8),
                color = AppTheme.getThemeStyle().textColor,
                fontWeight = FontWeight.Bold,
                lineHeight = scaledSp(10)
            )

            // End of the current selection, formatted the same way as the start label.
            Text(
                text = "${roundFloatToOneDecimal(pointState.value.second)}s",
                fontSize = scaledSp(10),
                color = AppTheme.getThemeStyle().textColor
            )
        }

        // ---------- slider ----------
        FilterLayerSlider(
            modifier = Modifier.fillMaxWidth(1f),
            context = LocalContext.current,
            videoUri = Uri.parse(mediaUri),
            stepValue = startValue,
            maxValue = roundFloatToOneDecimal(lastPointState.value.second - lastPointState.value.first).toDouble(),
            minValue = lastPointState.value.first.toDouble(),
            fileType = label,
            onValueChange = remember(pointState, lastPointState, viewModel, onPick) {
                // remember keeps this callback across recompositions until one of its keys
                // changes, so the slider is not handed a new lambda each time it recomposes.
                FilterPointSelection(
                    pointState,
                    lastPointState,
                    filterState,
                    viewModel,
                    onPick
                ) as (Boolean, Double, Double) -> Unit
            },
            onValueChangeMillis = remember { IntPairNoOp() as (Int, Int) -> Unit }
        )

        // spacer
        VerticalSpacer(
            height = scaledDpInt(6)
        )
    }
}
