/*
 * Two composables each keep an ExoPlayer in remembered state and rebuild it from a LaunchedEffect.
 * BackgroundAudioPlayerSeek plays a clipped part of audioUri on a loop, and replaces the player
 * whenever the clip bounds or the uri change. BackgroundAudioPlayer keeps one player per uri,
 * drives playWhenReady from isPlaying, and passes the player to the caller through onPlayerChange.
 * In both, a lifecycle observer shares the player state, and the DisposableEffect detaches the
 * observer and releases the player when the composable leaves composition.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.delay
import app.util.DebugLog
import org.koin.androidx.compose.koinViewModel

@Composable
fun BackgroundAudioPlayerSeek(
    audioUri: String,
    clipStart: Long?,
    clipEnd: Long?,
) {
    val context = LocalContext.current

    val playerSeek = remember { mutableStateOf<ExoPlayer?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect replaces this initial clip before it builds any player, so only the effect's
    // bounds ever reach a MediaItem.
    val mediaItemClip = remember {
        mutableStateOf(
            MediaItem.ClippingConfiguration
                .Builder()
                .setStartPositionMs(clipStart ?: 0)
                .setEndPositionMs(clipEnd ?: Long.MAX_VALUE).build()
        )
    }

    // Reruns when the clip bounds or the audioUri change, rebuilding the player.
    LaunchedEffect(clipStart, clipEnd, audioUri) {
//        checking the previous instance
        DebugLog.write("MusicPlayer_Timer_LOG", "$clipStart, $clipEnd, $audioUri")
        // The old player is released before the pause and the rebuild. If the keys change during
        // the delay, this coroutine is cancelled and the next run starts again here.
        playerSeek.value?.release()
        delay(150)
        // A null clipEnd maps to C.TIME_END_OF_SOURCE, so clipStart=2000 with clipEnd=null plays
        // from 2 s to the end of the audio.
        mediaItemClip.value =
            MediaItem.ClippingConfiguration
                .Builder()
                .setStartPositionMs(clipStart ?: 0)
                .setEndPositionMs(clipEnd ?: C.TIME_END_OF_SOURCE)
                .build()

        val newPlayer = ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem
                    .Builder()
                    .setUri(audioUri)
                    .setClippingConfiguration(mediaItemClip.value)
                    .build()
            )
            prepare()
            playWhenReady = true
            // This loops the clipped item, so playback restarts at clipStart each time it reaches
            // clipEnd.
            repeatMode = Player.REPEAT_MODE_ONE
        }
        // Keeping the player in state lets the observer and onDispose reach the current instance.
        playerSeek.value = newPlayer
    }

    // creating the player lifecycle observer
    // so that to release the player when this
    // composable will `destroyed
    val playerLifecycleObserver =
        remember { PlayerLifecycleObserver2(playerSeek) }

    // If lifecycleOwner changes, onDispose first detaches the observer from the old lifecycle
    // before it is added to the new one.
    DisposableEffect(Unit, lifecycleOwner) {
        // add the reference for the player lifecycle observer
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        onDispose {
            // when it is destroyed completely from the stack
            // release and destroy the player object
            lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver)
            playerSeek.value?.release()
            playerSeek.value = null
        }
    }

}

@Composable
fun BackgroundAudioPlayer(
    isPlaying: Boolean,
    audioUri: String,
    onPlayingChange: (Boolean) -> Unit,
    enabled: Boolean,
    onPlayerChange: (ExoPlayer?) -> Unit,
) {
    val context = LocalContext.current

    val viewModel: UIStateControlsViewModel = koinViewModel()

    val player = remember { mutableStateOf<ExoPlayer?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current

    val loadedUri = remember { mutableStateOf<String?>(null) }

    // report the playing state whenever the editor's music play state changes
    LaunchedEffect(viewModel.isMusicPlaying.value) {
        // This reports the player's own isPlaying at the moment the view model flag changes, and
        // reports nothing while no player exists.
        player.value?.let { onPlayingChange(it.isPlaying) }
    }

    // loadedUri records the uri of the current player, so a change to isPlaying alone reuses that
    // player and only updates playWhenReady.
    LaunchedEffect(isPlaying, audioUri) {
        // build a new player only when another audio is requested
        if (loadedUri.value != audioUri) {
            player.value?.release()
            val newPlayer = ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(audioUri))
                prepare()
            }
            player.value = newPlayer
            loadedUri.value = audioUri
        }
        player.value?.playWhenReady = isPlaying
        // The callback fires on every run of the effect, even when the same player is reused.
        onPlayerChange(player.value)
    }

    val playerLifecycleObserver =
        remember { PlayerLifecycleObserver(player) }

    // Keyed on Unit, so the observer stays on the lifecycle of the first composition.
    DisposableEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver)
            player.value?.release()
            player.value = null
        }
    }
}
