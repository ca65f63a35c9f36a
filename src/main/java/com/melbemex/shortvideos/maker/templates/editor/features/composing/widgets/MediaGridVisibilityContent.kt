/*
 * Shows one media item's loudness controls in a fixed-height panel pinned to the bottom of the
 * enclosing Box while an animated-visibility transition runs. The class stores the item id, the
 * two view models and a click callback, and Content hands them on to
 * AudioLoudnessSection.showLoudnessControls. The loudness toggle goes to onClick, and the cutouts
 * action goes to controlsViewModel.onCutoutsClick().
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import dimens.sdp
import app.audio.loudness.AudioLoudnessSection

/**
 * Content shown inside the media grid's animated visibility block.
 */
class MediaGridVisibilityContent(
    private val mediaItemId: String,
    private val filesViewModel: PelroLioSelectionViewModel,
    private val onClick: () -> Unit,
    private val controlsViewModel: UIStateControlsViewModel
) {
    // boxScope is the enclosing Box, used to align the panel to the bottom
    @Composable
    fun AnimatedVisibilityScope.Content(boxScope: BoxScope) {
        // Entering boxScope is what allows align here, because align comes from BoxScope and the
        // AnimatedVisibilityScope receiver does not offer it.
        with(boxScope) {
            // Unlike the grid panel, whose height follows a State, this panel always keeps the
            // same 160.sdp height and the full width.
            Box(
                modifier = Modifier
                    .height(160.sdp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                content = {
                    AudioLoudnessSection.showLoudnessControls(
                        mediaItemId = mediaItemId,
                        filesViewModel = filesViewModel,
                        onToggleLoudness = {
                            onClick.invoke()
                        },
                        onCutoutsClick = {
                            controlsViewModel.onCutoutsClick()
                        }
                    )
                }
            )
        }
    }
}
