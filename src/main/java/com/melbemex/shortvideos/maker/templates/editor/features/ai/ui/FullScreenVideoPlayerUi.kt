/*
 * Plays one looping video full-screen with ExoPlayer, showing the thumbnail until the first frame
 * renders and a thin bar while buffering. The player is rebuilt whenever videoUrl changes. A
 * listener feeds firstFrameRendered and buffering, one LaunchedEffect seeks to the saved position
 * and prepares, and pausedState drives play and pause through TogglePlayback. A lifecycle observer
 * and PlayerDisposable share positionState and the player, and disposal saves the position before
 * releasing the player. Gestures on the view go to PlayerPointerInputHandler together with onTap
 * and onRelease.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.net.Uri
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import dimens.scaledDpInt
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.RemoteImage
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.VideoCacheProvider

@OptIn(UnstableApi::class)
@Composable
fun FullScreenSingleVideoPlayer(
    modifier: Modifier,
    enabled: Boolean,
    videoUrl: String,
    thumbUrl: String,
    onRelease: (ExoPlayer) -> Unit,
    onTap: (ExoPlayer, Offset) -> Unit,
    pausedState: MutableState<Boolean>
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Saved per videoUrl across configuration changes, so a rebuilt player can resume where the
    // disposed one stopped. PlayerDisposable writes this value just before release.
    val positionState = rememberSaveable(videoUrl) { mutableLongStateOf(0L) }
    // Set to true by the listener on the first rendered frame; the thumbnail layer below shows
    // only while it is false.
    val firstFrameRendered = remember { mutableStateOf(false) }
    val buffering = remember { mutableStateOf(false) }

    /* --------------------------- player & listeners -------------------------- */

    val player = remember(videoUrl) {
        // The buffer durations are a 5 s minimum, a 10 s maximum, 1 s buffered before playback
        // starts and 2 s before it resumes after a rebuffer. Media is read through the
        // cache-backed data source factory.
        ExoPlayer.Builder(context)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(5_000, 10_000, 1_000, 2_000)
                    .build()
            )
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(
                    VideoCacheProvider.createCacheDataSourceFactory(context)
                )
            )
            .build()
            .apply {
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                // With a single item, REPEAT_MODE_ALL loops the same video without end.
                repeatMode = Player.REPEAT_MODE_ALL
                setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            }
    }

    // Removing the listener in onDispose stops a replaced player from writing to these states
    // after videoUrl changes.
    DisposableEffect(player) {
        val l = object : Player.Listener {
            override fun onRenderedFirstFrame() { firstFrameRendered.value = true }
            override fun onPlaybackStateChanged(state: Int) { buffering.value = (state == Player.STATE_BUFFERING) }
        }
        player.addListener(l)
        onDispose { player.removeListener(l) }
    }

    // The effect is also keyed on positionState, so each change to the stored position sets
    // playWhenReady, seeks again and prepares again. For example, with 12000 stored, playback
    // starts 12 s into the video.
    LaunchedEffect(player, positionState.longValue) {
        player.playWhenReady = true
        player.seekTo(positionState.longValue)
        player.prepare()
    }

    // Re-runs on each change of the pause flag and pauses or resumes the current player to match
    // it.
    LaunchedEffect(pausedState.value) {
        TogglePlayback(pausedState, player)
    }

    // This effect owns the player's lifetime. The observer and the returned disposable share
    // positionState and the player, and disposal saves the position, releases the player and
    // unregisters the observer.
    DisposableEffect(lifecycleOwner, player) {
        val obs = PlayerLifecycleObserver(positionState, pausedState, player)
        lifecycleOwner.lifecycle.addObserver(obs)
        PlayerDisposable(positionState, player, lifecycleOwner, obs)
    }

    /* ------------------------------ UI layers ------------------------------- */

    val view = remember {
        // The view is remembered without a key, so the same PlayerView is reused across URLs and
        // only its player is swapped by the effect below.
        PlayerView(context).apply {
            useController = false
            // FIXED_WIDTH keeps the view's width and derives its height from the video's aspect
            // ratio. The value -1 is MATCH_PARENT for both dimensions.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            clipToOutline = true
        }
    }

    // Re-attaches whenever the player instance changes, so the reused view always renders the
    // current player.
    LaunchedEffect(player) {
        AttachPlayerToView(view, player)
    }

    // pointerInput is keyed on the player, so the gesture handler restarts with each new player
    // instance.
    AndroidView(
        factory = { view },
        modifier = modifier.fillMaxSize().pointerInput(player, PlayerPointerInputHandler(onTap, player, onRelease))
    )

    // The thumbnail is shown only until onRenderedFirstFrame fires for the player.
    if (!firstFrameRendered.value) {
        RemoteImage(enabled, thumbUrl, context)
    }

    if (buffering.value) {
        Box(Modifier.fillMaxSize()) {
            // The bar is fixed at progress 0f and only signals that buffering is happening, not
            // how much has loaded. An alpha of 0x52 gives the track about 32% opacity.
            LinearProgressIndicator(
                progress = 0f,
                modifier = Modifier.fillMaxWidth().height(3.scaledDpInt()).align(Alignment.BottomCenter),
                color = Color.White,
                trackColor = Color(0x52_FF_FF_FF),
            )
        }
    }
}
