/*
 * Plays a video bundled in the app's assets inside Compose, muted and looping, by wrapping an
 * ExoPlayer in a PlayerView. The player is built once each time the composable enters composition.
 * A keyed effect loads a new media item whenever the path changes. One disposable effect releases
 * the player when the composable leaves, and another pauses it on the lifecycle ON_PAUSE event.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

@Composable
fun AssetVideoPlayer(
    videoPath: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val uri = remember(videoPath) {
        Uri.parse("file:///android_asset$videoPath")
    }

    // Remembered without keys, so a changed videoPath reuses this player and only the effect below
    // swaps its media.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .setLoadControl(DefaultLoadControl())
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE           // auto-repeat
                volume = 0f                                    // mute
            }
    }

    // 1) Attach media when the uri changes
    LaunchedEffect(uri) {
        exoPlayer.setMediaItem( MediaItem.fromUri(uri))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

    }

    // 2) Release on this composable leaving composition
    DisposableEffect(exoPlayer) {
        // The key never changes, so this runs only when the composable leaves composition.
        onDispose { exoPlayer.release() }
    }

    // 3) Pause on lifecycle
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only pause is handled; every other event falls to the empty branch.
                Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    AndroidView(
        factory = {
            PlayerView(context).apply {
                player = exoPlayer // must use ui artifact PlayerView
            }
        },
        modifier = modifier
    )
}
