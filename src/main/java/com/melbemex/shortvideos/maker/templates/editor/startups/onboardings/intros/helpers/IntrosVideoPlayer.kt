/*
 * Plays a looping intro video from a Uri in an embedded PlayerView with no controls. One ExoPlayer
 * is remembered for the composition. A LaunchedEffect loads the source whenever the uri changes,
 * and a listener starts playback on the first rendered frame. A second effect follows the shared
 * playing flag, pausing whenever a FloatPacker hold flag is set. A lifecycle observer pauses and
 * resumes with the host. The returned PlayerDisposableEffect removes that observer and releases
 * the player when the composable leaves the composition.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.util.DebugLog
import ads2.FloatPacker.isResumeBlocked as isAutoPlayBlocked
import ads2.FloatPacker.isPlaybackHeld as isPlaybackSuspended

@Composable
fun IntrosVideoPlayer(
    uri: Uri,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FILL,
    playing: MutableState<Boolean> = remember { mutableStateOf(true) },
) {
    val isLoaded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // remember keeps a single player across recompositions. Release is left to
    // PlayerDisposableEffect, so the player must not be used after dispose.
    val player: ExoPlayer = remember {
        ExoPlayer
            .Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .setLoadControl(DefaultLoadControl())
            .build()
    }

    // Loads the video source and starts playback
    LaunchedEffect(uri) {
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSource = ProgressiveMediaSource
            .Factory(DefaultDataSource.Factory(context))
            .createMediaSource(mediaItem)
        // Re-running for a new uri replaces the media source on the same player instead of
        // building a new one.
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = true
        playing.value = true
    }

    // Wrapping addListener in remember registers the listener once. Without it, every
    // recomposition would add another copy.
    remember { player.addListener(object : Player.Listener{
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            val state = playbackState
            if (state == Player.STATE_READY) {
                isLoaded.value = true
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val errMessage = "Playback error: ${error.message}"
            DebugLog.write("ExoPlayerError_LOG", errMessage)
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            // This is a second start point. Even with playWhenReady already true, play is called
            // only when neither hold flag is set.
            if (!isPlaybackSuspended && !isAutoPlayBlocked)
                player.play()
        }
    }) }

    // This is assigned on every recomposition; it makes the clip loop without end.
    player.repeatMode = Player.REPEAT_MODE_ALL

    // The effect re-runs each time playing.value flips. If playing is true but the hold flag is
    // set, it takes the pause branch.
    LaunchedEffect(key1 = playing.value) {
        if (playing.value && !isPlaybackSuspended) {
            player. playWhenReady = true
            player.play()
        } else {
            player.playWhenReady = false
            player.pause()
        }
    }

    // The factory runs only when the view is first created, so a later change to resizeMode does
    // not reach the existing PlayerView.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                useController = false
                this.player = player
                setResizeMode(resizeMode)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
    )

    // Follows the host lifecycle and releases the player when leaving the composition
    DisposableEffect(key1 = Unit) {
        // The observer shares the playing state with this composable, so lifecycle resumes set it
        // back to true.
        val observer = PlayerLifecycleObserver(playing, player)
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returning this object makes its dispose the cleanup step for this DisposableEffect.
        PlayerDisposableEffect(lifecycleOwner, observer, player)
    }
}
