package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.curve.CompositionSpeedSheet

/**
 * Content shown inside the grid panel's animated visibility block.
 */
class GridPanelAnimatedContent(
    private val heightState: State<Dp>,
    private val controlsViewModel: UIStateControlsViewModel,
    private val filesViewModel: PelroLioSelectionViewModel,
    private val onAddClick: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onItemMove: (Int) -> Unit
) {
    // boxScope is the enclosing Box, used to align the panel to the bottom
    @Composable
    fun AnimatedVisibilityScope.Content(boxScope: BoxScope) {
        with(boxScope) {
            // Reading heightState.value here makes the panel recompose whenever the height state
            // changes.
            Box(
                modifier = Modifier
                    .height(heightState.value)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                val speedState = controlsViewModel.compositionSpeedState
                // This is the current list, and the panel recomposes whenever it changes.
                val mediaItems = filesViewModel.mediaItemsFlow.collectAsState().value

                // Total duration of all media items, missing durations count as zero
                val speed = mediaItems.sumOf { it.duration ?: 0.0 }

                // The three unnamed lambdas are positional, so they must stay in the order add,
                // item click, item move. speed carries the summed duration, e.g. durations 2.5,
                // null and 1.5 give 4.0.
                CompositionSpeedSheet(
                    controlsViewModel = controlsViewModel,
                    speedState,
                    speed,
                    { onAddClick() },
                    { onItemClick(it) },
                    { onItemMove(it) },
                    selectMediaItem = { i ->
                        filesViewModel.selectMediaItem(i, controlsViewModel)
                    }
                )
            }
        }
    }
}
