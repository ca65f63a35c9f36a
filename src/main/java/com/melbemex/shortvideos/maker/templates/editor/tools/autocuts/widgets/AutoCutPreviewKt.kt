/*
 * Plays a Media3 Composition in a PlayerView with no controller and draws text, sticker and label
 * layers over it. A CompositionPlayer is built each time the composition or the reuse counter
 * changes, and the old one is released first. The lifecycle observer, the pause effect, the stall
 * watchdog and the dispose handler all read the same player state. The player is paused while
 * exporting or when the host lifecycle drops below STARTED. It is released and detached from the
 * view when the composable leaves the composition.
 */
@file:JvmName("AutoCutPreviewKt")

package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import dimens.responsiveDp
import kotlin.Pair

/**
 * Minimal preview for the AutoCut selection screen:
 * - Plays the video Composition directly via CompositionPlayer + PlayerView
 * - Shows a label overlay that fades in and out
 */
@Composable
fun AutoCutPreview(
    composition: Composition?,
    autoPlay: Boolean,
    textResId: Int,
    modifier: Modifier,
    textViewModel: TextViewModel?,
    stickerViewModel: StickerViewModel?,
    uiStateControlsViewModel: UIStateControlsViewModel,
    canvasSize: Pair<Int, Int>?,
    onPlayerReady: (CompositionPlayer) -> Unit,
    isPlaying: Boolean,
    onUnsupportedDeviceStall: () -> Unit
) {
    val context = LocalContext.current
    // Holds the single live player. The watchdog compares against it to notice replacement, and
    // the disposer releases it and sets it back to null.
    val player = remember { mutableStateOf<CompositionPlayer?>(null) }
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    // Measured box size, which is zero until the first layout pass; the overlay is skipped while
    // either side is zero.
    val playerViewSize = remember { mutableStateOf(IntSize.Zero) }
    val playerViewReuseCount = remember { mutableIntStateOf(0) }
    val isPlayerReady = remember { mutableStateOf(false) }
    val isCreatingPlayer = remember { mutableStateOf(false) }
    // Counts players built for the current composition and is incremented after each build below.
    val creationAttempt = remember { mutableIntStateOf(0) }
    // Lets the watchdog call the newest stall callback without restarting the watchdog effect when
    // the lambda changes.
    val onUnsupportedDeviceStallState = rememberUpdatedState(onUnsupportedDeviceStall)

    // Every new composition starts counting player creations from zero.
    LaunchedEffect(composition) {
        creationAttempt.intValue = 0
    }

    // Both holders are handed only to PlayerLifecycleObserver below and are not read anywhere else
    // in this function.
    val wasPlayingBeforeStop = remember { mutableStateOf(false) }
    val savedPosition = remember { mutableLongStateOf(0L) }

    // Create player when composition becomes available.
    LaunchedEffect(composition, playerViewReuseCount.intValue) {
        // A null composition builds nothing and leaves any existing player in place.
        if (composition == null) return@LaunchedEffect
        isCreatingPlayer.value = true
        // The previous player is released before the new one is built, so only the newest player
        // from this effect stays unreleased.
        player.value?.release()
        val p = CompositionPlayer.Builder(context).build()
        p.setComposition(composition)
        p.prepare()
        // Publishing the player lets the view's update block attach it. It also restarts the pause
        // and watchdog effects, which are keyed on it.
        player.value = p
        creationAttempt.intValue++
        isCreatingPlayer.value = false
        isPlayerReady.value = true
        // Callers get the player only after prepare() has been called and the ready flag has been
        // set.
        onPlayerReady(p)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // The observer is created once per lifecycle owner, so it reads the player through this holder
    // to see players that replace it later.
    val latestPlayer = rememberUpdatedState(player.value)

    // Pause and resume the player together with the host lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = PlayerLifecycleObserver(latestPlayer, savedPosition, wasPlayingBeforeStop)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect result, so the observer is removed when the owner changes or this
        // composable leaves composition.
        PlayerLifecycleDisposer(lifecycleOwner, observer)
    }

    // Reruns when the player, the view model or the lifecycle state changes. It only pauses and
    // never calls play.
    LaunchedEffect(player.value, uiStateControlsViewModel, lifecycleState.value) {
        val currentPlayer = player.value ?: return@LaunchedEffect
        // isExporting is read once per run; because it is not a key, a change to it alone does not
        // restart this effect.
        if (uiStateControlsViewModel.isExporting.value ||
            !lifecycleState.value.isAtLeast(Lifecycle.State.STARTED)
        ) {
            currentPlayer.pause()
        }
    }

    // Stall watchdog: kicks a stalled player and reports the device as unsupported after 3 kicks.
    LaunchedEffect(player.value, composition, isPlaying) {
        // A change to the player, composition or isPlaying cancels the running watchdog and starts
        // a fresh one with new counters.
        AutoCutStallWatchdog(isPlaying, composition, player, onUnsupportedDeviceStallState).run()
    }

    // Keyed on Unit, so release happens only when the composable leaves composition, not each time
    // the player changes.
    DisposableEffect(Unit) {
        val viewState = playerView
        PlayerPreviewDisposer(player, viewState)
    }

    // The measured size feeds the overlay condition and is passed to the overlay as its layout
    // size.
    Box(
        modifier = modifier.fillMaxSize().onSizeChanged { size -> playerViewSize.value = size },
        contentAlignment = Alignment.Center
    ) {
        // Video player — no controller (no timeline, no play/pause overlay)
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    useController = false
                }.also { view -> playerView.value = view }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.player = player.value
            }
        )

        // Text and sticker layers are drawn over the video once the view has been measured.
        if ((textViewModel != null || stickerViewModel != null) &&
            playerViewSize.value.width > 0 && playerViewSize.value.height > 0
        ) {
            Box(
                modifier = Modifier.clip(RoundedCornerShape(responsiveDp(8))).fillMaxSize()
            ) {
                // When no canvas size is given, a 1080 by 1920 canvas is assumed.
                renderPlayerOverlay(
                    textViewModel,
                    stickerViewModel,
                    playerViewSize.value,
                    canvasSize ?: Pair(1080, 1920),
                    player.value
                )
            }
        }

        // Label that fades in and out
        AnimatedVisibility(
            visible = autoPlay || composition == null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Shown while auto-play is on or before a composition exists, and faded out in every
            // other case.
            AnimatedLabelContent(textResId = textResId)
        }
    }
}
