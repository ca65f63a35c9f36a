/*
 * A tap callback that matches onTap's (ExoPlayer, Offset) signature and does nothing with either
 * argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer

class PlayerNotNullAction : (ExoPlayer, Offset) -> Unit {
    override fun invoke(
        player: ExoPlayer,
        offset: Offset
    ) {
    }
}
