/*
 * Builds a sheet for choosing video filters and setting their timing. ProjectFilterSheet reads the
 * filter list from FilterViewModel and shows each entry as a FilterItem tile in a horizontal row.
 * It keeps one selected filter in local Compose state, separate from the view model's own checked
 * flags. Tapping a tile checks and selects it, clamps checked filters' end times to the clip
 * duration, and reports the selected filters through onApply; the badge on a checked tile calls
 * toggleFilter instead. Below the row, the selected filter's config drives either a placeholder
 * text or a ProjectBasePreview that edits a time range held in this composable.
 */
package app.editor.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.sdp
import dimens.ssp
import app.compose.lambdas.VerticalSpacer
import modifiers.roundedClip as roundedCorners
import app.ui.components.CloseButton
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.FilterLayer
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel

/**
 * Draws one filter thumbnail tile. A tap on the tile body passes false to onClick, while a tap on
 * the badge, shown only on a checked tile, passes true, so one callback can tell a select from a
 * remove.
 */
@Composable
fun FilterItem(
    model: FilterLayer,
    isChecked: Boolean,
    onClick: (Boolean) -> Unit
) {
    // The border is always 2.dp wide and only its color changes: theme primary when checked,
    // Color.Unspecified otherwise, so the tile keeps the same footprint in both states.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .width(44.sdp)
            .height(50.sdp)
            .border(
                2.dp,
                if (isChecked) AppTheme.colors().primary else Color.Unspecified,
                RoundedCornerShape(6.sdp)
            )
            .roundedCorners(6)
            .background(Color.DarkGray.copy(alpha = 0.4f), RectangleShape)
            .clickable { onClick(false) }
    ) {
        // FillBounds stretches the icon to the full 44 by 50 sdp tile, so the icon's own aspect
        // ratio is not kept.
        model.iconRes.let { res ->
            Image(
                painter = painterResource(res),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        if (isChecked) {
            // Small remove badge in the top end corner; reports true to the click handler
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.sdp)
                    .size(14.sdp)
                    .background(Color.DarkGray.copy(alpha = 0.6f), CircleShape)
                    .clickable { onClick(true) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "\u2715",
                    color = Color.Red,
                    fontSize = 8.ssp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The duration, converted to Float, is both the default end time for a filter without one and the
 * upper limit for the end-time clamp; onSeekChange is forwarded from the preview unchanged.
 */
@Composable
fun ProjectFilterSheet(
    duration: Double,
    onApply: (List<FilterConfigHolder>, String) -> Unit,
    onClose: () -> Unit,
    onSeekChange: (Float) -> Unit
) {
    val viewModel: FilterViewModel = koinViewModel()

    val filters by viewModel.filters.collectAsState()

    val gridViewModel: PelroLioSelectionViewModel = koinViewModel()
    // Only the second element of the first media item pair is used; when the call returns null,
    // path and title below fall back to empty strings.
    val item = gridViewModel.getFirstMediaItemWithFile()?.second

    val path = item?.path ?: ""
    val title = item?.uriString ?: ""

    // Local selection, set on taps and cleared on removal or None, without telling the view model
    // which entry is selected.
    var selectedFilter by remember { mutableStateOf(viewModel.getSelected()) }
    // Collecting the selected entry's configFlow recomposes this sheet on every config change of
    // that filter, so filterName and the preview follow it; the value is null when nothing is
    // selected.
    val filter = selectedFilter?.configFlow?.collectAsState()?.value

    LaunchedEffect(Unit)
    {
        // Runs once on first composition and overrides the remembered value only when getSelected
        // returns a non-null filter.
        viewModel.getSelected()?.let { selectedFilter = it }
    }
    // Runs again each time the filter count changes, for example when the list grows from 0 to its
    // loaded size.
    LaunchedEffect(filters.size)
    {
        val selectedFilters = viewModel.getSelectedFilters()
        // Falls back to the first filter from getSelectedFilters only when nothing is selected
        // yet; an existing selection is left alone.
        if (selectedFilter == null && selectedFilters.isNotEmpty())
        {
            selectedFilter = selectedFilters.first()
        }
    }

    // A missing config gives "none", and this name keys the range state, so the ranges reset only
    // when the name changes, not when the filter object changes.
    val filterName = filter?.name ?: "none"
    // Both ranges start as start time to end time, with 0 to the duration as fallback. With a
    // duration of 30.0, a filter with start 2f and no end gives (2f, 30f). Only this first pair is
    // written back through onSelectedRangeChange. The second pair changes only when the
    // filter name changes.
    var selectedRange by remember(filterName) { mutableStateOf((filter?.startTime ?: 0f) to (filter?.endTime ?: duration.toFloat())) }
    var originalRange by remember(filterName) { mutableStateOf((filter?.startTime ?: 0f) to (filter?.endTime ?: duration.toFloat())) }

    // Reset both ranges to the selected filter's start and end whenever the filter changes
    LaunchedEffect(filterName)
    {
        val start = filter?.startTime ?: 0f
        val end = filter?.endTime ?: duration.toFloat()
        selectedRange = start to end
        originalRange = start to end
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors().surface, RectangleShape)
            .consumeWindowInsets(PaddingValues(0.sdp))
            .padding(horizontal = 4.sdp)
    ) {
        // The title takes the remaining width through weight(1f), leaving the close button at its
        // natural width at the end of the row.
        Row(
            modifier = Modifier
                .padding(vertical = 4.sdp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.aspect_ratio_adjust),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                fontSize = 12.ssp,
                fontWeight = FontWeight.W900,
                color = AppTheme.colors().onSurface,
                textAlign = TextAlign.Start,
                lineHeight = 14.ssp
            )
            CloseButton(
                modifier = Modifier.wrapContentWidth(),
                onClick = { onClose() }
            )
        }

        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tile collects its own configFlow, so it redraws when that filter's checked
            // state or icon changes, even if the list itself does not emit.
            items(filters) { filterItem ->
                val state = filterItem.configFlow.collectAsState().value
                val isChecked = state.isChecked
                FilterItem(
                    model = state,
                    isChecked = isChecked,
                    onClick = { removeClicked ->
                        if (state.name.equals("None", ignoreCase = true)) {
                            viewModel.deselectAll()
                            selectedFilter = null
                        } else if (removeClicked) {
                            // Badge tap: the local selection is dropped only if it points at this
                            // same entry, so removing another checked filter keeps the current
                            // preview.
                            viewModel.toggleFilter(filterItem)
                            if (selectedFilter == filterItem) {
                                selectedFilter = null
                            }
                        } else {
                            // A body tap never unchecks: toggleFilter runs only for an unchecked
                            // filter, so tapping a checked tile just reselects it and applies
                            // again.
                            if (!state.isChecked) {
                                viewModel.toggleFilter(filterItem)
                            }
                            if (selectedFilter != filterItem) {
                                selectedFilter = filterItem
                            }
                            // Clamp checked filters whose end is missing or past the duration
                            viewModel._filters.update { list ->
                                list.map { entry ->
                                    val entryState = entry.configFlow.value
                                    if (entryState.isChecked) {
                                        val end = entryState.endTime
                                        // With a duration of 30.0, a checked filter ending at 45f
                                        // or with no end gets 30f, and one ending at 20f is kept;
                                        // unchecked filters are never touched. The change goes
                                        // through each entry's updateConfig, and the same entries
                                        // are returned in the list.
                                        if (end == null || end > duration.toFloat()) {
                                            entry.updateConfig { layer -> layer.copy(endTime = duration.toFloat()) }
                                        }
                                    }
                                    entry
                                }
                            }
                            // Runs after the toggle and the clamp above, so getSelectedFilters is
                            // read once both have been applied.
                            onApply(viewModel.getSelectedFilters(), "Filters Applied")
                        }
                    }
                )
            }
        }

        VerticalSpacer(4.sdp)

        // Exactly one of three outcomes follows. A null config reaches the elvis branch, because
        // both if branches yield a non-null Unit. A config named None shows the placeholder. Any
        // other config shows the preview.
        filter?.let { current ->
            if (current.name.equals("None", ignoreCase = true))
            {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.no_filter_selected),
                        color = AppTheme.colors().onSurface,
                        fontSize = 12.ssp,
                        fontWeight = FontWeight.W900,
                        textAlign = TextAlign.Center
                    )
                }
            }
            else
            {
                VerticalSpacer(2.sdp)
                // A LazyColumn holding a single item that wraps the preview.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(6f.sdp)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    item {
                        // The preview gets the collected config and the selected entry, plus the
                        // view model. The media uriString goes in as videoSize.
                        ProjectBasePreview(
                            videoPath = path,
                            videoSize = title,
                            duration = duration,
                            filterModel = current,
                            filter = selectedFilter,
                            viewModel = viewModel,
                            selectedRange = selectedRange,
                            originalRange = originalRange,
                            onSelectedRangeChange = { pair ->
                                selectedRange = pair
                            },
                            onSeekChange = { value ->
                                onSeekChange(value)
                            }
                        )
                    }
                }
            }
        } ?: kotlin.run {
            // Shown when no config is collected, that is, when selectedFilter is null; it uses the
            // same text as the None case.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.no_filter_selected),
                    color = AppTheme.colors().onSurface,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.W900,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
