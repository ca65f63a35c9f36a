/*
 * Applies the clip file's volume when original audio is enabled; a missing clip, a missing file or
 * disabled audio mutes the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import editor.models.Clip

internal fun clipVolumeSync(trackState: State<Clip?>, player: ExoPlayer) {
    val model = trackState.value?.file
    player.volume = if (model != null && model.enableOriginalAudio) model.volume else 0f
}
