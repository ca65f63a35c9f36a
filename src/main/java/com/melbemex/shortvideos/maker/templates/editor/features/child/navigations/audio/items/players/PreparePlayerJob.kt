/*
 * Brings the shared player in line with the requested URI and play flag, and ignores the scope it
 * is given. A new URI drops the old player and records the new URI. A false flag releases the
 * player. A true flag builds a fresh looping ExoPlayer after a short delay, stores it in
 * playerState and reports through onLoadingFinished when loading stops.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.util.DebugLog

internal class PreparePlayerJob(
    private val isPlaying: Boolean,
    private val uri: String,
    private val context: Context,
    private val currentUri: MutableState<String?>,
    private val playerState: MutableState<ExoPlayer?>,
    private val onLoadingFinished: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val c = currentUri.value
        DebugLog.write("Music_Playing_LOG", "${isPlaying.toString()}, $uri, $c")
        // A change of URI clears the player even when isPlaying is false.
        if (uri != currentUri.value) {
            playerState.value?.release()
            playerState.value = null
            currentUri.value = uri
        }
        if (!isPlaying) {
            playerState.value?.release()
        } else {
            playerState.value?.release() // Avoid multiple players
            // delay can be cancelled, so if the calling coroutine is cancelled during these 100
            // ms, no new player is built.
            delay(100);
            val newPlayer = ExoPlayer.Builder(context).build()
            val mediaItem = MediaItem.Builder().setUri(uri).build()

            newPlayer.setMediaItem(mediaItem)
            newPlayer.prepare()
            newPlayer.playWhenReady = true
            // REPEAT_MODE_ONE loops the single media item.
            newPlayer.repeatMode = Player.REPEAT_MODE_ONE
            playerState.value = newPlayer
            // The listener calls onLoadingFinished(true) each time loading turns false, not only
            // the first time, and it never passes false.
            playerState.value?.addListener(object : Player.Listener{
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                    if (!isLoading){
                        onLoadingFinished?.invoke(true)
                    }
                }
            })
        }
    }
}
