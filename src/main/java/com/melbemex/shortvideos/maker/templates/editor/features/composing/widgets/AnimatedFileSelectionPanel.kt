/*
 * Shows a transition picker pinned to the bottom of the enclosing box, prefilled with the
 * transition of the media item that the controls view model marks as selected. When the panel
 * enters composition it calls onSelect(true) once. Picking a transition stores it through the
 * selection view model at that same index, and the picker's last callback asks the controls view
 * model to show the transitions picker.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.models2.MediaItem2
import app.editor.ui2.TransitionPicker

@Composable
fun BoxScope.AnimatedFileSelectionPanel(
    sizeState: State<Dp>,
    onSelect: (Boolean) -> Unit,
    controlsViewModel: UIStateControlsViewModel,
    itemsState: MutableState<List<MediaItem2>>,
    selectionViewModel: PelroLioSelectionViewModel
) {
    Box(
        modifier = Modifier
            .height(sizeState.value)
            .align(Alignment.BottomCenter)
            .fillMaxSize()
    ) {
        // Keyed on Unit, so onSelect(true) runs once each time the panel enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            onSelect(true)
        }
        val selectedIndex = controlsViewModel.selectedIndex.intValue
        // The index is checked against -1 and the current list size so that a stale selection
        // reads nothing; for example, index 3 with two items gives a null transition.
        val transition = if (
            selectedIndex != -1
            && selectedIndex < itemsState.value.size
        ) {
            itemsState
                .value[selectedIndex]
                .transition
        } else null
        // With no transition the picker gets an empty title and a null rank, so nothing shows as
        // selected.
        TransitionPicker(
            selectedTitle = transition?.title ?: "",
            selectedRank = transition?.rank,
            progressState = controlsViewModel.progressState.floatValue,
            null,
            null,
            null,
            { selected, _ -> selectionViewModel.setTransition(selectedIndex, selected) },
            { controlsViewModel.showTransitionsPicker() },
        )
    }
}
