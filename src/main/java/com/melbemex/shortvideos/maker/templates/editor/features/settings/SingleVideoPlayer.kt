/*
 * Plays one video from a uri in a looping ExoPlayer and shows it in a full-screen-height box with
 * tap-to-toggle playback. The player is created once and prepared, starts on first composition,
 * and then follows shouldStop, where true means play. A lifecycle observer pauses and resumes it
 * with the screen, and leaving composition removes that observer and releases the player. A loader
 * shows until isOnStartCalledFlag turns true, and after that a play icon shows whenever shouldStop
 * is false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.compose.ui.unit.Dp
import dimens.scaledDp
import app.compose.lambdas.debouncedClickable
import app.scrollanim.CircularIndicatorRow
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
@JvmName("SingleVideoPlayer")
fun SingleVideoPlayer(
    uri: Uri, iconSize: Dp = scaledDp(44), volume: Float = 1F,
    shouldStop: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Nothing here writes this flag; it is handed to PlayerStateListener, and both the loader and
    // the play icon depend on it.
    val isOnStartCalledFlag = remember { mutableStateOf(false) }
    // The player is remembered without a key, so a later uri change does not rebuild it or swap
    // its media.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setRenderersFactory(
                DefaultRenderersFactory(context)
                    .setEnableDecoderFallback(true)
            )
            .build()
            .apply {
                setMediaSource(
                    ProgressiveMediaSource.Factory(
                        DefaultDataSource.Factory(
                            context,
                            DefaultDataSource.Factory(context)
                        )
                    )
                        .createMediaSource(MediaItem.fromUri(uri))
                )
                prepare()
            }
    }

    // Keyed on the remembered player, so the listener is added once and removed when the
    // composable leaves composition.
    DisposableEffect(exoPlayer) {
        val stateListener = PlayerStateListener(isOnStartCalledFlag)
        exoPlayer.addListener(stateListener)
        onDispose { exoPlayer.removeListener(stateListener) }
    }
    // These are set on every recomposition, so a new volume argument takes effect without
    // rebuilding the player; REPEAT_MODE_ONE loops the single item.
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    exoPlayer.volume = volume

    //autoplay when screen shows
    AutoPlayEffect(exoPlayer)
    //play or pause following shouldStop
    PlaybackStateEffect(shouldStop, exoPlayer)
    AndroidView(
        factory = PlayerViewFactory(context, exoPlayer)
    )

    // Manage the player lifecycle
    DisposableEffect(Unit) {
        // The observer reads shouldStop, so a paused screen resumes only if playback was on.
        val lifecycleObserver = PlayerLifecycleObserver(shouldStop, exoPlayer)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Returning this object as the effect result makes its dispose() the teardown: observer
        // removal followed by player release.
        PlayerDisposableEffect(
            lifecycleOwner,
            lifecycleObserver, exoPlayer
        )
    }
    val configuration = LocalConfiguration.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(configuration.screenHeightDp))
            .debouncedClickable {
                // Flips the state that PlaybackStateEffect follows; with the default true, one tap
                // sets false and pauses the video.
                shouldStop.value = !shouldStop.value
            }
    ) {
        // The icon shows only when paused and once the flag is set; tapping it flips shouldStop
        // back to true and resumes playback.
        if (!shouldStop.value && isOnStartCalledFlag.value) {
            val playIcon = painterResource(id = R.drawable.img_play)
            Image(
                painter = playIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .debouncedClickable {
                        shouldStop.value = !shouldStop.value
                    }
                    .align(Alignment.Center))
        }
        //show a loader while player is preparing
        if (!isOnStartCalledFlag.value) {
            // Shown until the listener sets the flag; it does not check the play state.
            CircularIndicatorRow(size = scaledDp(48))
        }
    }
}
