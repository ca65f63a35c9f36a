/*
 * Plays one trimmed clip through Media3 ExoPlayer inside a Compose box, overlays timed captions,
 * and turns tap, double-tap and pinch gestures into play, mute and zoom/pan changes. A single
 * remembered player gets the clip file as a MediaItem whenever the path changes. Several
 * LaunchedEffects keep its trim window, volume, seek target and play flag in step with the
 * caller's MutableState values. A per-frame loop copies the player position into positionMs, which
 * drives onDurationChange and caption timing, while a second loop pauses and rewinds at the trim
 * end. Zoom and pan live in local state, transform the video layer and are reported back through
 * upDateZoomPan.
 */
@file:JvmName("ClipPlayerKt")

package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import androidx.annotation.OptIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.drawTextLayer
import dimens.scaledDp
import app.models.FrameSize
import app.compose.lambdas.LoadingIndicator
import app.util.AppLog
import editor.models.Clip
import editor.models.TextLayer
import app.ui.theme.appColors

/**
 * The ONLY player instance for clip editing.
 * Created once, reused for life.
 * Media is switched via MediaItem swap — never recreated.
 */
@OptIn(UnstableApi::class)
@Composable
fun ClipPlayerContent(
    clip: MutableState<Clip?>,
    frameSizeModel: FrameSize,
    timer: MutableState<Pair<Float, Float>>,
    clipType: String,
    playNow: MutableState<Boolean>,
    duration: State<Long>?,
    captions : List<TextLayer>?,
    onDurationChange: ((Long) -> Unit)?,
    upDateZoomPan: (zoom: Float, pan: Float) -> Unit,
    ) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // ONE ExoPlayer — created once
    val exoPlayer = remember {
        // Uptime at the start of the build, so the also block can log how many milliseconds
        // creating the player took.
        val startMs = SystemClock.uptimeMillis()
        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setRenderersFactory(
                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            )
            .build().apply {
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = true
                // EXACT seek parameters make seekTo land on the requested millisecond rather than
                // a nearby sync frame, so the trim start shows the exact frame.
                setSeekParameters(SeekParameters.EXACT)

            }.also {
                val durationMs = SystemClock.uptimeMillis() - startMs
                AppLog.recordLog("V603_CLIP",
                    "CREATE ExoPlayer in ${durationMs}ms, clipType=$clipType" +
                            ", sdk=${Build.VERSION.SDK_INT}" +
                            ", device=${Build.MANUFACTURER} ${Build.MODEL}",
                    isCrash = true)
            }
    }
    val startMs1 = remember{ mutableLongStateOf(0L)}
    // Becomes true on the first STATE_READY and false when a new file loads. It gates the loading
    // indicator, the trim-start seek, the external seek and the end-of-trim loop.
    var isPlaying by remember { mutableStateOf(false) }
    // Starts true and is flipped by a double tap. It decides both the icon resource and whether
    // the icon is drawn at all.
    var isMuted by remember { mutableStateOf(true) }
    val playIcon = if (isMuted) 2131231661 else 2131231662
    // playStartMs and playEndMs hold the trim window in ms. The end-of-trim loop reads them on
    // every frame instead of capturing startMs and endMs, so it sees new values without
    // restarting.
    val playStartMs = remember { mutableLongStateOf(0L) }
    val playEndMs = remember { mutableLongStateOf(0L) }
    var zoomScale by remember { mutableFloatStateOf(1f) }
    var panOffset by remember { mutableStateOf(Offset.Zero) }
    val containerSize = remember { mutableStateOf(Size.Zero) }
    val positionMs = remember { mutableLongStateOf(0L) }

    // Controlled playback toggle
    LaunchedEffect(playNow.value) {
        // Keyed on playNow.value, so every write to it pushes the flag to the player. Writers are
        // the single tap, the end-of-trim loop and the ON_PAUSE observer.
        exoPlayer.playWhenReady = playNow.value
    }

    // Cleanup on dispose
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // STATE_READY follows prepare and also buffering after seeks. Each time it
                // arrives, isPlaying is set to true, which means the player is ready, not that it
                // is playing.
                if (playbackState == Player.STATE_READY) {
                    startMs1.longValue = exoPlayer.duration
                    isPlaying = true
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            // The key exoPlayer never changes, so this release runs only when the composable
            // leaves composition.
            exoPlayer.release()
        }
    }

    // Track media source
    val currentSource = remember { mutableStateOf<String?>(null)}
    // Everything below, effects and UI alike, exists only while the clip has a file. A null clip
    // or file renders nothing and cancels these effects.
    val clipFile = clip.value?.file
    if (clipFile != null) {
        // uriString is preferred, and path is used only when uriString is null.
        val filePath =  clipFile.uriString ?: clipFile.path
        val isVideo =  clipFile.fileType == "Video"
        val startTime = timer.value.first
        val endTime = timer.value.second
        // Seconds become milliseconds and are truncated, e.g. 1.2505 s gives 1250 ms.
        val startMs = (startTime * 1000L).toLong()
        val endMs = (endTime * 1000L).toLong()

        // Keyed only on filePath, so a trim change on the same file does not reload it. The
        // currentSource check also skips a path already loaded, and non-video files are never
        // loaded.
        LaunchedEffect(filePath) {
            if (filePath != null && isVideo && currentSource.value != filePath) {
                currentSource.value = filePath
                // Clearing isPlaying shows the loading indicator and holds the seek effects until
                // the new media reports ready.
                isPlaying = false
                zoomScale = 1f
                panOffset = Offset.Zero
                playStartMs.longValue = startMs
                playEndMs.longValue = endMs
                exoPlayer.setMediaItem(MediaItem.fromUri(filePath))
                exoPlayer.prepare()
                // Seeks to the trim start after prepare. Because playWhenReady was set true at
                // build, playback begins once ready unless playNow has turned it off.
                exoPlayer.seekTo(startMs)
            }
        }

        // Reruns on trim or play-state changes. While the player is ready but playback is off, it
        // seeks to the new start, so the still frame matches; a start of 2.5 s seeks to 2500 ms.
        LaunchedEffect(startMs, endMs, isPlaying, playNow.value) {
            playStartMs.longValue = startMs
            playEndMs.longValue = endMs
            if (isPlaying && !playNow.value) {
                exoPlayer.seekTo(startMs)
            }
        }

        LaunchedEffect(clip.value?.file?.volume, clip.value?.file?.enableOriginalAudio) {
            val file = clip.value?.file
            // Disabled original audio gives 0. Otherwise the clip's volume is used, or 1 when it
            // is null; volume 0.4 with audio enabled gives 0.4.
            exoPlayer.volume = if (file?.enableOriginalAudio == false) 0f else file?.volume ?: 1f
        }

        // Polls the playback position once per frame
        LaunchedEffect(startMs, endMs, isPlaying, isMuted) {
            // withFrameMillis suspends until the next frame, so the position is read once per
            // frame until a key changes or the composable leaves.
            while (true) {
                withFrameMillis { }
                positionMs.longValue = exoPlayer.currentPosition
            }
        }

        // positionMs changes every frame while playing, and keying on it means onDurationChange
        // receives the current playback position in ms, not the clip length.
        val currentPosition = rememberUpdatedState(positionMs.longValue)
        LaunchedEffect(currentPosition.value) {
            onDurationChange?.invoke(currentPosition.value)
        }

        // Stops playback once the trimmed end is reached
        LaunchedEffect(playNow.value, isPlaying) {
            // Runs only while play is requested and the player is ready. With an end of 5000 and a
            // position of 5016, it pauses, rewinds to the start and clears playNow; that key
            // change cancels this loop.
            if (playNow.value && isPlaying) {
                while (true) {
                    withFrameMillis { }
                    if (exoPlayer.currentPosition >= playEndMs.longValue) {
                        exoPlayer.pause()
                        exoPlayer.seekTo(playStartMs.longValue)
                        playNow.value = false
                    }
                }
            }
        }

        // The caller's duration state serves as an external seek target in ms. It is ignored when
        // null or before the player is ready.
        LaunchedEffect(duration?.value, isPlaying) {
            val seekMs = duration?.value
            if (seekMs != null && isPlaying) {
                exoPlayer.seekTo(seekMs)
            }
        }

        // Pauses playback when the screen goes to the background
        DisposableEffect(Unit) {
            // ON_PAUSE pauses and clears playNow, so playback does not restart by itself when the
            // screen returns.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause()
                    playNow.value = false
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // UI
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background.copy(alpha = 0.1f))
                .pointerInput(Unit) {
                    // zoomScale is the on-screen scale factor. Each
                    // pinch multiplies it, so two steps of 1.2 give 1.44.
                    detectTransformGestures { _, pan, zoom, _ ->
                        zoomScale *= zoom
                        // Pan deltas are summed in pixels and applied as translation on the video
                        // layer.
                        panOffset += pan
                    }
                }
                .pointerInput(Unit) {
                    // The single tap only flips playNow, and the effect above applies it. Unmuting
                    // restores the clip's volume rule; muting sets 0. detectTapGestures waits out
                    // the double-tap timeout before reporting a single tap.
                    detectTapGestures(
                        onDoubleTap = {
                            isMuted = !isMuted
                            exoPlayer.volume = if (isMuted) 0f else clip.value?.file.let { if (it?.enableOriginalAudio == false) 0f else it?.volume ?: 1f }
                        },
                        onTap = {
                            playNow.value = !playNow.value
                        }
                    )
                }
        ) {
            // The factory runs once, so the PlayerView keeps the same player. The built-in
            // controls are hidden, and the shutter stays black until a frame is drawn.
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        useController = false
                        setShutterBackgroundColor(Color.BLACK)
                        player = exoPlayer
                    }
                },
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        // Scale and translation are applied at draw time in the graphics layer, so
                        // zoom and pan cause no relayout.
                        scaleX = zoomScale
                        scaleY = zoomScale
                        translationX = panOffset.x
                        translationY = panOffset.y
                    }
                    .onSizeChanged { containerSize.value = it.toSize() }
            )
            // The captions sit outside the transformed layers, so they keep their place and size
            // while the video is zoomed or panned.
            if (!captions.isNullOrEmpty()) {
                Box(modifier = Modifier.matchParentSize()) {
                    for (caption in captions) {
                        // The defaults are 0.5 and 0.88. For example, px 0.5 gives bias 0,
                        // centred, and py 0.88 gives bias 0.76, near the bottom.
                        val px = (caption.positionX ?: 0.5f)
                        val py = (caption.positionY ?: 0.88f)
                        // Maps the 0..1 caption position onto a -1..1 alignment bias
                        drawTextLayer(
                            caption,
                            positionMs.longValue,
                            Modifier.align(BiasAlignment((px * 2f) - 1f, (py * 2f) - 1f))
                        )
                    }
                }
            }
            Canvas(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        scaleX = zoomScale
                        scaleY = zoomScale
                        translationX = panOffset.x
                        translationY = panOffset.y
                    }
            ) { }
            // The icon is drawn centred and only while sound is on.
            if (!isMuted) {
                Image(
                    painter = painterResource(playIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.scaledDp())
                        .align(Alignment.Center)
                )
            }
            // The 48-unit loading indicator covers the centre until the player first reports ready
            // for the current file.
            if (!isPlaying) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .size(48.scaledDp())
                            .align(Alignment.Center)
                    ) {
                        LoadingIndicator()
                    }
                }
            }
        }
        LaunchedEffect(filePath, zoomScale, panOffset) {
            // Only the horizontal pan is reported. It is sent when the file path, zoom or pan
            // changes.
            upDateZoomPan(zoomScale, panOffset.x)
        }
    }
}
