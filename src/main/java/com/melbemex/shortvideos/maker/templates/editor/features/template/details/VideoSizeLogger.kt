/*
 * Callback that stores the received ExoPlayer in playerState, logs the video format's width and
 * height next to the screen's width and height in dp, and then sets readyState to true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.util.DebugLog

internal class VideoSizeLogger(
    private val configuration: Configuration,
    private val readyState: MutableState<Boolean>,
    private val playerState: MutableState<ExoPlayer?>
) : Function1<ExoPlayer, Unit> {
    override fun invoke(player: ExoPlayer) {
        playerState.value = player
        // When the player has no video format yet, the ?. calls give null, so the message shows
        // "null" for width and height.
        DebugLog.logKmp(
            "Video-WH=" + playerState.value?.let { obj ->
                obj.getVideoFormat()
            }?.width + ": " + playerState.value?.let { obj ->
                obj.getVideoFormat()
            }?.height + ",screen:configs:WH=" + (configuration.screenWidthDp).toFloat() + ": " + (configuration.screenHeightDp).toFloat()
        )
        readyState.value = true
    }
}
