/*
 * Shows the clip player inside a rounded box. While progress is zero or more, a dimmed overlay
 * covers the player and shows a circular indicator, a percentage and a label. The player receives
 * export settings from filePicker, the caption layers from textVm, and two handlers.
 * ControlsActionHandler wraps controls, and ZoomPanUpdater writes zoom and pan changes back into
 * clip. Progress is read from a MutableFloatState, so any code that writes to it redraws the
 * overlay, and a negative value hides the overlay.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import dimens.asDp
import editor.models.Clip
import theme.appColors
import app.models2.ZoomPan

@Composable
internal fun ProcessingCardContent(
    clip: MutableState<Clip?>,
    filePicker: PelroLioSelectionViewModel,
    controls: UIStateControlsViewModel,
    textVm: TextViewModel,
    progress: MutableFloatState,
    editClip: MutableState<Clip?>,
    selectedPath: String,
    zoomPan: MutableState<ZoomPan?>,
    pan: MutableState<ZoomPan?>
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.asDp))
            .wrapContentSize()
    ) {
        // collectAsState recomposes on each textLayers emission. The comparison with true keeps
        // only layers whose isCaption is true and drops false or null ones.
        val captionLayers = textVm.textLayers.collectAsState().value.filter { it.isCaption == true }

        // Rebuilt only when a different controls instance is passed. Otherwise the same handler
        // survives recomposition.
        val controlActionHandle = remember(controls) { ControlsActionHandler(controls) }
        // Created once with no key, so the updater keeps the clip holder it first received. A
        // different MutableState passed on a later composition is not picked up.
        val onZoomPanChange     = remember { ZoomPanUpdater(clip) }

        ClipPlayerContent(
            clip = clip, export = filePicker.exportSettings, editClip = editClip, selectedPath = selectedPath, zoomPan = zoomPan,
            pan = pan, captionLayers = captionLayers, onControlActionHandle = controlActionHandle, onZoomPanChange  = onZoomPanChange
        )
        // Dimmed overlay with the processing progress, shown while progress is not negative
        if (progress.floatValue >= 0f) {
            // matchParentSize sizes the overlay to the player box without changing how the
            // wrapContentSize box measures itself.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The indicator takes the raw fraction. For example, 0.42 fills a bit under
                    // half of the circle.
                    CircularProgressIndicator(
                        progress = { progress.floatValue },
                        modifier = Modifier.size(48.asDp),
                        color = appColors().accent
                    )
                    Spacer(modifier = Modifier.height(8.asDp))
                    // The fraction is scaled and truncated. For example, 0.427 becomes 42.7 and
                    // then shows as 42%.
                    Text("${(progress.floatValue * 100).toInt()}%", color = Color.White)
                    Text(stringResource(2131953038) + "...", color = Color.White.copy(alpha = 0.8f))
                }
            }
        }
    }
}
