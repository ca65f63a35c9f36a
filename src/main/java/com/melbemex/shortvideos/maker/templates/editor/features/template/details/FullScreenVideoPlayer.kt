/*
 * Plays one pager page's video full screen, or shows only a thumbnail and spinner when the page is
 * neither current nor being scrolled to. An active page borrows an idle ExoPlayer from the pool
 * shared under its lifecycle owner, or builds one that reads through the cache data source
 * factory. It attaches a PlaybackListener that drives the thumbnail and buffering bar, and plays
 * only while settled on the page with play/pause off. Position is saved per pageIndex on pause,
 * stop and disposal and sought to on the next run. On disposal the player is reset and pooled or
 * released.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import dimens.scaledDpInt
import kotlinx.coroutines.Job
import app.compose.lambdas.LoadingIndicator
import app.ui.theme.appColors
import java.util.WeakHashMap

// One player pool per lifecycle owner, dropped together with the owner
val poolsByOwner = WeakHashMap<LifecycleOwner, PlayerPool>()

@Composable
fun FullScreenVideoPlayer(
    isVisible: Boolean,
    videoUrl: String,
    thumbUrl: String,
    pagerState: PagerState,
    pageIndex: Int,
    onSingleTap: (ExoPlayer) -> Unit,
    onDoubleTap: (ExoPlayer, Offset) -> Unit,
    onPageUpdate: (ExoPlayer) -> Unit,
    enablePlayPause: MutableState<Boolean>,
    isMovingNext: MutableState<Boolean>
) {

    val context = LocalContext.current
    // Saveable and keyed on pageIndex, so the position survives configuration changes but starts
    // at 0 when this slot shows a different page.
    val playbackPosition = rememberSaveable(pageIndex) { mutableLongStateOf(0L) }

    // No key: once the listener sets it true, the thumbnail stays hidden for this composable's
    // lifetime, even if pageIndex changes.
    val firstFrameRendered = remember { mutableStateOf(false) }

    val isBuffering = remember(pageIndex) { mutableStateOf(false) }

    val loadingJob = remember { mutableStateOf<Job?>(null) }

    // True when the cache reports any bytes from offset 0; a null cache or any exception counts as
    // not cached. It is a key of the playback effect, so it reruns when this changes.
    val isCached = remember(videoUrl) {
        try {
            val cache = VideoCacheProvider.sharedCache
            (cache?.getCachedBytes(videoUrl, 0, -1) ?: 0L) > 0L
        } catch (e: Exception) {
            false
        }
    }

    val currentPage = pagerState.currentPage
    val animatedOffset = pagerState.targetPage

    // Both the page being left and the page being scrolled to hold a player during a swipe. For
    // example, swiping from page 3 to page 4 gives currentPage 3 and targetPage 4, so both pages
    // qualify.
    val isCurrentPage = remember(currentPage, animatedOffset) {
        pagerState.currentPage == pageIndex || pagerState.targetPage == pageIndex
    }

    // settledPage changes only after scrolling stops, so a neighbour that is merely visible
    // mid-swipe never starts playing.
    val isSettledOnPage = remember(pagerState.settledPage) {
        pagerState.settledPage == pageIndex
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once per owner, and the destroy observer is registered only at that creation; later
    // pages under the same owner share the pool.
    val pool = remember(lifecycleOwner) {
        poolsByOwner.getOrPut(lifecycleOwner) {
            PlayerPool(context.applicationContext).also { newPool ->
                lifecycleOwner.lifecycle.addObserver(
                    PlayerDestroyObserver(newPool, lifecycleOwner)
                )
            }
        }
    }



    if (isCurrentPage) {
        // Reuse an idle pooled player or build a new one that reads through the video cache
        val player = remember(pageIndex) {
            (pool.players.removeFirstOrNull()
                ?: ExoPlayer.Builder(pool.appContext)
                    .setLoadControl(
                        DefaultLoadControl.Builder()
                            .setBufferDurationsMs(5000, 10000, 1000, 2000)
                            .build()
                    )
                    .setMediaSourceFactory(
                        ProgressiveMediaSource.Factory(VideoCacheProvider.createCacheDataSourceFactory(pool.appContext))
                    )
                    .build()
                    .apply {
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                        repeatMode = Player.REPEAT_MODE_ALL
                    }).apply {
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                repeatMode = Player.REPEAT_MODE_ALL
                setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            }
        }
        // Removing the listener on dispose stops a pooled player from writing into a departed
        // page's buffering and first-frame state.
        DisposableEffect(player) {
            val listener = PlaybackListener(isBuffering, player, loadingJob, firstFrameRendered)

            player.addListener(listener)
            onDispose {
                player.removeListener(listener)
            }
        }

        // Apply/reapply playback state whenever settled page changes.
        LaunchedEffect(player, isCached, isSettledOnPage, enablePlayPause.value) {
            // Pooled players come back stopped and idle, so they need prepare(); a player that is
            // already prepared is not prepared again.
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            // Runs on every rerun of the effect, so toggling play/pause resumes from the last
            // saved position.
            if (playbackPosition.longValue > 0) {
                player.seekTo(playbackPosition.longValue)
            }
            // enablePlayPause true means paused by the user; playing requires the page to be
            // settled and that flag to be false.
            if (isSettledOnPage && !enablePlayPause.value) {
                player.playWhenReady = true
                player.play()
            } else {
                // Only the settled page saves its position. For example, pausing at 4200 ms stores
                // 4200, while a neighbour that was never played keeps its stored value.
                if (isSettledOnPage && player.currentPosition > 0) {
                    playbackPosition.longValue = player.currentPosition
                }
                player.playWhenReady = false
                player.pause()
            }
        }

        // Called on every recomposition of this branch, not only once per player.
        onPageUpdate(player)

        // Cleanup & return player to pool when leaving composition
        DisposableEffect(lifecycleOwner, player) {
            // Pause and stop save the position first, so a later start or resume can seek back
            // through the playback effect.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        playbackPosition.longValue = player.currentPosition
                        player.playWhenReady = false
                        player.pause()
                    }

                    Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                        // Resumes only if the page is still settled, not paused by the user, and
                        // not moving to the next page.
                        if (pagerState.settledPage == pageIndex && !enablePlayPause.value && !isMovingNext.value) {
                            player.playWhenReady = true
                            player.play()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        player.stop()
                    }

                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // The position is saved before any reset, because stop() and clearMediaItems() discard
            // it.
            onDispose {
                playbackPosition.longValue = player.currentPosition
                lifecycleOwner.lifecycle.removeObserver(observer)
                // Once the pool is released, players are released rather than returned, since
                // nothing would reuse them.
                if (pool.released) {
                    player.release()
                    return@onDispose
                }
                // If resetting throws, the player is released instead of being put back in the
                // pool in an unknown state.
                try {
                    player.playWhenReady = false
                    player.stop()
                    player.clearMediaItems()
                    player.clearVideoSurface()
                } catch (e: Exception) {
                    player.release()
                    return@onDispose
                }
                // Keep at most two idle players for reuse
                if (pool.players.size < 2) {
                    pool.players.addLast(player)
                    return@onDispose
                }
                player.release()
            }
        }

        // Render the actual player view only when active; otherwise keep lightweight thumbnail.
        val playerView = remember {
            PlayerView(context).apply {
                useController = false
                // Keeps the last frame visible while the bound player is reset or swapped,
                // avoiding a black flash.
                setKeepContentOnPlayerReset(true)
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        LaunchedEffect(player) {
            playerView.player = player
        }
        DisposableEffect(playerView) {
            onDispose {
                // Detaching on dispose leaves a pooled player with no reference to this view.
                playerView.player = null
            }
        }
        AndroidView(
            factory = { playerView },
            modifier = Modifier
                .wrapContentSize()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onDoubleTap = { off ->
                            onDoubleTap(player, off)
                        },
                        onTap = { onSingleTap(player) }
                    )
                }
        )


        // The thumbnail covers the view until the listener reports the first rendered frame.
        if (!firstFrameRendered.value) {
            RemoteImage(
                isVideo = isVisible, thumbUrl, context
            )
        }
        // isBuffering is set by the listener only after 100 ms in the buffering state, or while
        // the player is loading but not playing.
        if (isBuffering.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDpInt(5))
                        .align(Alignment.BottomCenter),
                    color = appColors().accent,
                    trackColor = Color(0x72FFFFFF),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp
                )
            }
        }

    } else {

        // Off-screen pages keep no player, so at most the current and target pages hold one.
        LoadingIndicator(diameter = scaledDpInt(36))
        RemoteImage(
            isVideo = isVisible, thumbUrl, context
        )
        // Do not render any heavy video content to save memory for off-screen pages.
    }
}
