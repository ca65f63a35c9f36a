/*
 * Wraps the video player in a rounded clip so it renders as the preview card, passing the sound
 * flag from the shared settings view model to the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDpInt

class PreviewCardContent(
    private val viewModel: SettingsViewModel,
    private val videoUri: Uri?,
    private val onClick: () -> Unit,
) {
    /**
     * Declared as an extension on ColumnScope, so callers reach it through with(instance) {
     * invoke() } from a column-scoped lambda such as a Card's content; the player's click goes to
     * the onClick given at construction.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val borderStroke = RoundedCornerShape(scaledDpInt(8))

        // Rounded container wrapping the video player
        Box(
            modifier = Modifier.clip(borderStroke).wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            VideoPlayerLayout(viewModel.isSoundOn, videoUri) { onClick() }
        }
    }
}
