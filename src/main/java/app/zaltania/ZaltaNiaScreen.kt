/*
 * viewModel.layers is the single list the sheet draws and edits. Range drags write back into that
 * flow, and the flow recomposes the rows. The chips hand their changes to action objects. The
 * removal action reads the list through a state mirror that is refreshed on every recomposition.
 */
package app.zaltania

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import dimens.sdp
import dimens.ssp
import kotlinx.coroutines.flow.update

/**
 * The editor's cut-out sheet: a chip for each of the view model's transitions, the project's
 * cut-out layers with the time each shows, and Use, which applies them. A chip adds a cut-out
 * layer that enters with its transition (AddLayerWithAnimationAction); tapped again it removes the
 * layers that enter with it (RemoveLayersAtIndicesAction). A layer's range sets when it shows in
 * a composition of [duration] seconds, and the preview seeks to its start ([onSeek]).
 */
@Composable
fun ZaltaNiaScreen(
    viewModel: CutoutsViewModel,
    duration: Double,
    onApply: () -> Any?,
    onSeek: (Float) -> Unit,
) {
    val layers = viewModel.layers.collectAsState().value
    // The removal reads the layers through this state, kept to what the view model holds.
    val itemsState = remember { mutableStateOf(layers) }
    // Reassigned on each recomposition. remember alone would keep the first list, and a removal
    // action built earlier would then read out-of-date layers.
    itemsState.value = layers
    // The range end is the duration but never less than 0.1 s, so a duration of zero or below
    // still gives the slider the non-empty range 0..0.1.
    val end = duration.toFloat().coerceAtLeast(0.1f)
    Column(
        Modifier.fillMaxWidth().background(AppTheme.colors().surface).padding(horizontal = 6.sdp, vertical = 4.sdp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.cutouts_title), color = AppTheme.colors().onSurface, fontSize = 12.ssp, fontWeight = FontWeight.W900)
                Text(stringResource(R.string.cutouts_hint), color = AppTheme.colors().onSurface, fontSize = 9.ssp)
            }
            // The Use label acts as the apply button. A click runs onApply, and its result is
            // ignored.
            Text(
                stringResource(R.string.use_cutout),
                Modifier.background(AppTheme.colors().primary, RoundedCornerShape(12.sdp)).clickable { onApply() }
                    .padding(horizontal = 12.sdp, vertical = 4.sdp),
                color = Color.White, fontSize = 11.ssp, fontWeight = FontWeight.W600,
            )
        }
        LazyRow(Modifier.padding(vertical = 4.sdp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // There is one chip per transition name. A name counts as used when any layer's
            // animation has that name, so two layers with the same transition light up one chip.
            items(viewModel.transitionNames) { name ->
                val used = layers.any { it.animation?.name == name }
                // Keyed on name and used, so the action is rebuilt when the chip flips between
                // adding and removing, and kept otherwise.
                val onClick = remember(name, used) {
                    if (used) RemoveLayersAtIndicesAction(name, viewModel, itemsState) else AddLayerWithAnimationAction(viewModel, name)
                }
                // A used chip gets the primary-colour border and a heavier weight; an unused chip
                // gets a grey border.
                Text(
                    name,
                    Modifier.border(1.dp, if (used) AppTheme.colors().primary else Color.Gray, RoundedCornerShape(10.sdp))
                        .clickable { onClick() }.padding(horizontal = 8.sdp, vertical = 3.sdp),
                    color = AppTheme.colors().onSurface, fontSize = 10.ssp,
                    fontWeight = if (used) FontWeight.W700 else FontWeight.W400,
                )
            }
        }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 160.sdp)) {
            // Rows go by position, and index is how the slider's update finds its layer in the
            // list.
            itemsIndexed(layers) { index, layer ->
                val start = (layer.startTime ?: 0f).coerceIn(0f, end)
                // Missing times default to the whole span 0..end. Both ends are clamped and stop
                // is never below start: with end 5, startTime 7 and endTime null, the range is
                // 5..5.
                val stop = (layer.endTime ?: end).coerceIn(start, end)
                // Numbered from 1. The label falls back to the layer's own name when the layer has
                // no animation.
                Text(
                    "${index + 1}. ${layer.animation?.name ?: layer.name}",
                    color = AppTheme.colors().onSurface, fontSize = 10.ssp,
                )
                // Each drag copies the new start and end into the layer at index, leaves the other
                // layers as they are, and then seeks the preview to the range start, even when
                // only the end thumb moved.
                RangeSlider(
                    value = start..stop,
                    onValueChange = { range ->
                        viewModel.layers.update { list ->
                            list.mapIndexed { i, it -> if (i == index) it.copy(startTime = range.start, endTime = range.endInclusive) else it }
                        }
                        onSeek(range.start)
                    },
                    valueRange = 0f..end,
                )
            }
        }
    }
}
