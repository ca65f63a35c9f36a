/*
 * Holds a picked video's decoded frames, composited frames, per-frame mask layers and UI state,
 * and drives playback, manual mask editing and teardown. Every method reads the one
 * MutableStateFlow through state.value and writes it with update and copy. Playback takes one of
 * two paths. When the video player is ready and the original is shown, the ExoPlayer plays and a
 * coroutine mirrors its position. Otherwise a loop of about 33 ms per frame decodes frames,
 * composites them with frameInfos masks and caches both bitmaps under the nearest frame timestamp.
 * Brush strokes are rasterized by computeBrushMaskBitmap and then folded into frameInfos by
 * applyBrushStrokesToFrame.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.talnedor.LoadVideoCoroutine
import app.talnedor.VideoEditorUiState
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.EditMode
import app.talnedor.ui2.PromptAction
import editor.models.BorderProperties
import app.talnedor.processors.ChromaKeyer
import app.talnedor.processors.SegmenterHolder
import app.talnedor.ui2.MaskLayer
import app.talnedor.ui2.PathState
import app.talnedor.ui2.ProcessingState
import app.talnedor.ui2.Stroke
import app.editor.panel.composeMaskedFrame
import app.functions2.FrameExtractor
import app.functions2.DirectVideoExporter
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.imagesegmenter.ImageSegmenter
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Only the application context of the passed context is kept, since the constructor parameter is
 * not stored as a property.
 */
class VideoEditorViewModel(
    context: Context
) : BaseViewModel(), KoinComponent {

    // ═════════════════════════════════════════════════════════════════════
    //  PUBLIC / REFERENCED FIELDS
    // ═════════════════════════════════════════════════════════════════════

    val appContext: Context = context.applicationContext
    /**
     * Its segmenter is set in init and closed in onCleared only after every heavy worker has been
     * joined.
     */
    val segmenterHolder = SegmenterHolder()
    val chromaKeyer = ChromaKeyer()
    val workerTracker = BorderProperties()
    /**
     * Frame extraction for both the playback loop and loadFrame goes through this holder;
     * onCleared releases its retriever under its lock.
     */
    val retrieverHolder = FrameExtractor(appContext)
    val renderer = DirectVideoExporter(appContext)

    /**
     * The single source of UI state; every write copies the whole value, so readers of stateView
     * see complete snapshots.
     */
    val state = MutableStateFlow(VideoEditorUiState())
    val stateView = state.asStateFlow()

    /**
     * Mask layer per frame timestamp in ms, written by applyBrushStrokesToFrame; a timestamp
     * without an entry is shown uncomposited during playback and skipped by loadFrame.
     */
    val frameInfos   = ConcurrentHashMap<Long, MaskLayer>()
    /**
     * Decoded frames keyed by the nearest frame timestamp, bounded to cacheLimit entries by
     * trimCache.
     */
    val originalFrames   = ConcurrentHashMap<Long, Bitmap>()
    /**
     * Frames composited with their mask, keyed like originalFrames and bounded the same way;
     * clearing it forces recomposition with the current background and stroke settings.
     */
    val compositedFrames = ConcurrentHashMap<Long, Bitmap>()
    /**
     * Candidate keys for every lookup: the entry closest to a position is chosen. When empty,
     * loadFrame does nothing and the playback loop keys its caches on the raw position.
     */
    var frameTimestamps: List<Long> = emptyList()

    /**
     * Any failure while building the segmenter is swallowed, so the segmenter is left unset rather
     * than crashing construction.
     */
    init {
        try {
            val baseOptions = BaseOptions.builder()
                .setModelAssetPath("selfie_segmentation.tflite")
                .build()
            // Both the category mask and the confidence masks are requested from the segmenter.
            val options = ImageSegmenter.ImageSegmenterOptions.builder()
                .setBaseOptions(baseOptions)
                .setOutputCategoryMask(true)
                .setOutputConfidenceMasks(true)
                .build()
            segmenterHolder.segmenter = ImageSegmenter.createFromOptions(appContext, options)
        } catch (_: Exception) {}
    }

    /**
     * The order matters: workers are cancelled and references dropped on the calling thread, while
     * blocking releases and the wait for workers move to a separate IO coroutine.
     */
    override fun onCleared() {
        // ── 1. Drop the displayed frames from the UI state ──
        state.update {
            it.copy(
                currentFrame   = null,
                processedFrame = null
            )
        }

        // ── 2. Signal all workers to stop ──
        val heavyWorkers = listOfNotNull(
            frameJob,
            decodeJob,
            compositeJob,
            playbackJob
        )
        // cancel() only requests cancellation, so workers may still be using MediaPipe or the
        // extractor; the IO coroutine waits for them before closing those.
        heavyWorkers.forEach { it.cancel() }

        val cleanStart = System.nanoTime()

        // ── 3. Capture the MediaPlayer reference and null the field ──
        val capturedAudio = audioPlayer
        // Nulling the field before the deferred release means nothing else in the view model can
        // reach the player once release is scheduled.
        audioPlayer = null

        // ── 4. Cancel the audio coroutine ──
        audioJob?.cancel()

        // ── 5. Release the video player; a failure must not abort the rest of onCleared() ──
        try { videoPlayer?.release() } catch (_: Exception) {}
        // The field is cleared even if release threw, so no later call reuses a half-released
        // player.
        videoPlayer = null

        // ── 6. Clear in-memory Bitmap maps ──
        compositedFrames.clear()
        // Entries are only removed from the maps here; no Bitmap is recycled by this method.
        originalFrames.clear()
        frameInfos.clear()

        // ── 7. Remaining release work runs on the IO dispatcher, waiting at most 5 s for the workers ──
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // joinAll also completes for jobs that ended by cancellation. withTimeoutOrNull
            // returns null after 5 s, which turns into false through the elvis operator.
            val joined = withTimeoutOrNull(5_000L) {
                heavyWorkers.joinAll()
                true
            } ?: false

            // The audio player is released whether or not the workers finished, because the
            // playback loop never touches the captured reference.
            try { capturedAudio?.release() } catch (e: Exception) {
                Log.e("VideoEditorViewModel", "Error releasing audio player", e)
            }

            if (joined) {
                // Only close MediaPipe once every worker has finished.
                try {
                    segmenterHolder.segmenter?.close()
                    segmenterHolder.segmenter = null
                } catch (e: Exception) {
                    Log.e("VideoEditorViewModel", "Error closing MediaPipe", e)
                }
            } else {
                // Workers still alive after 5 s — MediaPipe is left open.
                Log.e("VideoEditorViewModel",
                    "onCleared: worker still running after 5 s — MediaPipe close skipped")
            }

            try {
                // Runs after the join or its timeout. It holds retrieverHolder.lock, so other code
                // that takes the same lock sees either the live retriever or both fields null,
                // never a half-released one.
                synchronized(retrieverHolder.lock) {
                    try { retrieverHolder.retriever?.release() } catch (_: Exception) {}
                    retrieverHolder.retriever = null
                    retrieverHolder.path = null
                }
            } catch (_: Exception) {}
        }
    }


    // ═════════════════════════════════════════════════════════════════════
    //  SCREEN ACTIONS
    // ═════════════════════════════════════════════════════════════════════

    /** Reads the picked video's size and length, builds its player and shows its first frame. */
    fun loadVideo(uri: Uri) {
        // Cancelling the previous load first keeps two loads from writing state for different
        // videos.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadVideoCoroutine(this@VideoEditorViewModel, uri).invoke() }
    }

    /** Writes the processed video; the top bar's save runs it. */
    fun startExport(context: Context) = PromptAction(this, context).invoke()

    fun togglePlayPause() = togglePlayback()

    /**
     * Only flips the flag; startPlayback checks it to choose between the player path and the frame
     * loop.
     */
    fun toggleShowOriginal() {
        state.update { it.copy(showOriginalVideo = !it.showOriginalVideo) }
    }

    /** Drops the masks and strokes made so far, back to the loaded video. */
    fun discardChanges(context: Context) {
        // Leaves originalFrames intact because decoded frames of the loaded video stay valid.
        // processedFrame falls back to currentFrame, so the view shows the unedited frame at once.
        frameJob?.cancel()
        frameInfos.clear()
        compositedFrames.clear()
        state.update {
            it.copy(
                processedFrame = it.currentFrame, editMode = EditMode.NONE, isAutoEnabled = false,
                isManualEnabled = false, isChromaEnabled = false, brushPaths = emptyList(),
                erasePaths = emptyList(), undoStack = emptyList(), redoStack = emptyList(),
                showApplyButton = false
            )
        }
    }

    /** Cancels the player sync job and pauses the video player. */
    fun cancelAudioAndPause() {
        // In the ExoPlayer path audioJob is the position-sync coroutine, so this also stops the UI
        // position from following the player.
        audioJob?.cancel()
        audioJob = null
        videoPlayer?.pause()  // ✅ just pause
    }

    // ═════════════════════════════════════════════════════════════════════
    //  INTERNAL FIELDS
    // ═════════════════════════════════════════════════════════════════════

    @Volatile var cacheLimit = 48

    // Coroutine handles
    var loadJob      : Job? = null
    /**
     * Cancelled by discardChanges and onCleared.
     */
    var frameJob     : Job? = null
    var decodeJob    : Job? = null
    var compositeJob : Job? = null
    /**
     * Set only by the frame-loop branch of startPlayback.
     */
    var playbackJob  : Job? = null

    // Generic dual-player
    var videoPlayer   : ExoPlayer? = null   // single reusable player
    /**
     * Created and used only by the frame-loop path of startPlayback; paused, not released, by
     * pausePlayback.
     */
    var audioPlayer   : MediaPlayer?  = null

    var playing      = false
    /**
     * Must be true for the frame-loop path to start any sound, and then only while the original
     * video is shown.
     */
    var audioEnabled = false
    var audioJob: kotlinx.coroutines.Job? = null

    // ═════════════════════════════════════════════════════════════════════
    //  CACHE – bounded, evicts the frames farthest from the playhead
    // ═════════════════════════════════════════════════════════════════════

    fun cacheOriginalFrame(timestamp: Long, bitmap: Bitmap) {
        // Stores the frame before trimming, so the new frame itself can be evicted if it is the
        // farthest from the playhead.
        originalFrames[timestamp] = bitmap
        trimCache(originalFrames)
    }

    fun cacheCompositedFrame(timestamp: Long, bitmap: Bitmap) {
        compositedFrames[timestamp] = bitmap
        trimCache(compositedFrames)
    }

    /**
     * Evicts by distance from the playhead in either direction. Example: with a limit of 48, 49
     * entries, the playhead at 1000 and keys 0 and 5000 present, 5000 goes first. Each eviction
     * scans every key.
     */
    fun trimCache(cache: ConcurrentHashMap<Long, Bitmap>) {
        // At or below the limit nothing is read or removed.
        if (cache.size <= cacheLimit) return
        val current = state.value.currentPositionMs
        while (cache.size > cacheLimit) {
            // The break covers keys emptied by another thread between the size check and the scan.
            val farthest = cache.keys.maxByOrNull { abs(it - current) } ?: break
            cache.remove(farthest)
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    //  PLAYBACK HELPERS
    // ═════════════════════════════════════════════════════════════════════

    fun isPlaybackReady(): Boolean =
        videoPlayer != null && state.value.originalPlayerReady && state.value.showOriginalVideo

    /**
     * Cancelling the loop throws out of its delay, so the loop's own release of audioPlayer is
     * skipped. The MediaPlayer is paused and kept, and a later frame-loop start resumes it through
     * the existing-player branch.
     */
    fun pausePlayback() {
        playbackJob?.cancel()
        playbackJob = null
        cancelAudioAndPause()
        // pause() throws IllegalStateException in some player states; that is ignored because the
        // UI flag below still needs to be cleared.
        try {
            if (audioPlayer?.isPlaying == true) {
                audioPlayer?.pause()
            }
        } catch (_: Exception) {
        }
        state.update { it.copy(isPlaying = false) }
    }

    /**
     * Returns without any change when no video is loaded.
     */
    fun startPlayback() {
        val video = state.value.video ?: return
        // Not ready means no player, the player is not ready, or the processed view is wanted; all
        // three go to the frame loop.
        if (!isPlaybackReady()) {
            playbackJob?.cancel()
            playbackJob = viewModelScope.launch {
                // Set before the loop because the loop condition reads isPlaying.
                state.update { it.copy(isPlaying = true) }
                if (audioEnabled && state.value.showOriginalVideo) {
                    try {
                        val existing = audioPlayer
                        // Looping and seeking to the current position keep the sound in line with
                        // the loop, which wraps at the video's end.
                        if (existing == null) {
                            val player = MediaPlayer()
                            player.setDataSource(appContext, video.uri)
                            player.isLooping = true
                            player.prepare()
                            player.seekTo(state.value.currentPositionMs.toInt())
                            player.start()
                            audioPlayer = player
                            Log.d("VideoEditorViewModel", "✅ Audio player created and started")
                        } else {
                            // A paused player is resumed; if its state rejects isPlaying or start,
                            // it is released and rebuilt below.
                            try {
                                if (!existing.isPlaying) {
                                    audioPlayer?.start()
                                    Log.d("VideoEditorViewModel", "✅ Audio player resumed")
                                } else {
                                    Log.d("VideoEditorViewModel", "Audio already playing")
                                }
                            } catch (_: IllegalStateException) {
                                audioPlayer?.release()
                                val player = MediaPlayer()
                                player.setDataSource(appContext, video.uri)
                                player.isLooping = true
                                player.prepare()
                                player.seekTo(state.value.currentPositionMs.toInt())
                                player.start()
                                audioPlayer = player
                            }
                        }
                    } catch (_: Exception) {
                        audioPlayer?.release()
                        audioPlayer = null
                    }
                }

                // Back-dates the start so elapsed time begins at the current position. Example: at
                // position 4000 and wall time T, the start is T − 4000, and the first iteration's
                // elapsed time is 4000.
                val startTimeMs = System.currentTimeMillis() - state.value.currentPositionMs
                // The floor of 1 keeps the modulo below from dividing by zero for a zero or
                // unknown duration.
                val durationMs = video.durationMs.coerceAtLeast(1L)
                val playbackMode = if (state.value.showOriginalVideo) "original-fallback" else "processed"
                var windowStart = System.nanoTime()

                // Playback statistics, reset every two seconds
                var framesRendered = 0
                var slowFrames = 0
                var maxFrameNanos = 0L
                var uniqueFrames = 0
                var decodeCount = 0
                var decodeNanos = 0L
                var compositeCount = 0
                var compositeNanos = 0L
                var cacheHits = 0
                var lastTimestamp = Long.MIN_VALUE

                // Ends when the job is cancelled or when another caller sets isPlaying to false.
                while (isActive && state.value.isPlaying) {
                    val frameStartMs = System.currentTimeMillis()
                    val frameStartNanos = System.nanoTime()
                    var frameDecodeNanos = 0L
                    var frameCompositeNanos = 0L
                    val elapsedMs = System.currentTimeMillis() - startTimeMs
                    // Wraps playback to the start. Example: with a 10000 ms video, an elapsed
                    // 12500 gives position 2500.
                    val positionMs = elapsedMs % durationMs
                    // With no timestamps this falls back to the position itself, so each position
                    // gets its own cache key and a decode is tried.
                    val nearest = frameTimestamps.minByOrNull { abs(it - positionMs) } ?: positionMs

                    // The frame is decoded at the exact position but cached under the nearest
                    // timestamp. Example: with timestamps 0, 33 and 66 and position 50, a frame
                    // decoded at 50 is stored under 66.
                    var decoded = originalFrames[nearest]
                    if (decoded == null) {
                        decodeCount++
                        val decodeStart = System.nanoTime()
                        decoded = retrieverHolder.extractFrame(video.uri, positionMs)
                        if (decoded != null) {
                            cacheOriginalFrame(nearest, decoded)
                        }
                        frameDecodeNanos = System.nanoTime() - decodeStart
                    }

                    val original = decoded
                    // With no frame, only the position advances, and the previously shown bitmaps
                    // stay on screen.
                    if (original == null) {
                        state.update { it.copy(currentPositionMs = positionMs) }
                    } else {
                        var processed: Bitmap = original
                        try {
                            // Compositing happens only while the processed view is shown;
                            // otherwise the original is displayed as is.
                            if (!state.value.showOriginalVideo) {
                                val cached = compositedFrames[nearest]
                                if (cached != null) {
                                    cacheHits++
                                    processed = cached
                                } else {
                                    val mask = frameInfos[nearest]
                                    // The isActive check avoids starting a composite for a job
                                    // that is already cancelled.
                                    if (mask != null && isActive) {
                                        compositeCount++
                                        val compositeStart = System.nanoTime()
                                        // Composition runs on Dispatchers.Default so the loop's
                                        // own dispatcher is not blocked.
                                        val composited = withContext(Dispatchers.Default) {
                                            composeMaskedFrame(
                                                original,
                                                mask,
                                                state.value.backgroundOption,
                                                state.value.strokeWidth,
                                                state.value.strokeColor,
                                                appContext
                                            )
                                        }
                                        frameCompositeNanos = System.nanoTime() - compositeStart
                                        cacheCompositedFrame(nearest, composited)
                                        processed = composited
                                    }
                                }
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (_: Exception) {
                            // Fall back to the original frame
                            processed = original
                        }

                        if (nearest != lastTimestamp) {
                            uniqueFrames++
                            lastTimestamp = nearest
                        }
                        val shown = processed
                        state.update {
                            it.copy(
                                currentFrame      = original,
                                processedFrame    = shown,
                                currentPositionMs = positionMs
                            )
                        }
                    }

                    // These counters reset every two seconds and are read nowhere else in this
                    // class.
                    val frameNanos = System.nanoTime() - frameStartNanos
                    framesRendered++
                    decodeNanos += frameDecodeNanos
                    compositeNanos += frameCompositeNanos
                    if (frameNanos > maxFrameNanos) {
                        maxFrameNanos = frameNanos
                    }
                    // Frames that take more than 50 ms count as slow.
                    if (frameNanos > 50_000_000L) {
                        slowFrames++
                    }
                    if (System.nanoTime() - windowStart >= 2_000_000_000L) {
                        windowStart = System.nanoTime()
                        framesRendered = 0
                        slowFrames = 0
                        maxFrameNanos = 0L
                        uniqueFrames = 0
                        decodeCount = 0
                        decodeNanos = 0L
                        compositeCount = 0
                        compositeNanos = 0L
                        cacheHits = 0
                    }

                    // Pace the loop at roughly 33 ms per frame
                    val waitMs = (33 - (System.currentTimeMillis() - frameStartMs)).coerceAtLeast(1L)
                    delay(waitMs)
                }

                // Reached only when the loop ends without a cancellation exception, for example
                // when isPlaying turns false. A job cancelled inside delay skips this release.
                audioPlayer?.release()
                audioPlayer = null
                state.update { it.copy(isPlaying = false) }
            }
            return
        }

        // The player path; it is taken only when isPlaybackReady holds, so the player is non-null
        // here.
        val player = videoPlayer ?: return
        // Stops any frame loop so the two paths never run together.
        playbackJob?.cancel()
        playbackJob = null
        // The player is prepared only when it is idle without an error, such as after
        // stopPlayback's stop(). An idle player with an error is not re-prepared here.
        if (player.playbackState == Player.STATE_IDLE && player.playerError == null) {
            player.prepare()
        }
        player.play()
        state.update { it.copy(isPlaying = true) }
        audioJob?.cancel()
        // Stored in audioJob so cancelAudioAndPause and pausePlayback stop this sync along with
        // the player.
        audioJob = viewModelScope.launch {
            // Keep the UI position in step with the video player
            while (isActive) {
                state.update { it.copy(currentPositionMs = player.currentPosition) }
                delay(33L)
            }
        }
    }

    /**
     * Decides from the UI flag, not from either player's own state.
     */
    fun togglePlayback() {
        if (state.value.isPlaying) pausePlayback() else startPlayback()
    }

    fun stopPlayback() {
        cancelAudioAndPause()
        // Clearing the ready flag makes isPlaybackReady false, so the next startPlayback uses the
        // frame loop until something sets it again.
        state.update { it.copy(originalPlayerReady = false) }
        try {
            videoPlayer?.stop()
        } catch (_: Exception) {
        }
    }

    /**
     * Frame, mask, processed frame and position are read before update and written back. If
     * another update lands between the read and the write, these earlier values win. The original
     * view turns on only when nothing is processing or exporting.
     */
    fun setQuality(index: Int) {
        val positionMs = state.value.currentPositionMs
        val frame      = state.value.currentFrame
        val mask       = state.value.currentMask
        val processed  = state.value.processedFrame
        state.update {
            it.copy(
                currentFrame      = frame,
                currentMask       = mask,
                processedFrame    = processed,
                currentPositionMs = positionMs,
                selectedTab       = index,
                showOriginalVideo = !it.isProcessing && it.processingState != ProcessingState.EXPORTING
            )
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    //  MASK UNDO / REDO
    // ═════════════════════════════════════════════════════════════════════

    fun undo() {
        // Swaps the current paths onto the redo stack. Example: with undo stack [A] and current
        // paths B, the paths become A, the undo stack becomes empty and the redo stack becomes
        // [B].
        val stack = state.value.undoStack
        if (stack.isEmpty()) return
        val current = PathState(state.value.brushPaths, state.value.erasePaths)
        val prev    = stack.last()
        state.update {
            it.copy(
                brushPaths     = prev.brushPaths,
                erasePaths     = prev.erasePaths,
                undoStack      = it.undoStack.dropLast(1),
                redoStack      = it.redoStack + current,
                showApplyButton = prev.brushPaths.isNotEmpty() || prev.erasePaths.isNotEmpty()
            )
        }
    }

    /**
     * The mirror of undo: the current paths go onto the undo stack and the last redo snapshot
     * becomes the current paths.
     */
    fun redo() {
        val stack = state.value.redoStack
        if (stack.isEmpty()) return
        val current = PathState(state.value.brushPaths, state.value.erasePaths)
        val next    = stack.last()
        state.update {
            it.copy(
                brushPaths     = next.brushPaths,
                erasePaths     = next.erasePaths,
                undoStack      = it.undoStack + current,
                redoStack      = it.redoStack.dropLast(1),
                showApplyButton = next.brushPaths.isNotEmpty() || next.erasePaths.isNotEmpty()
            )
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    //  MANUAL MASK
    // ═════════════════════════════════════════════════════════════════════

    /** Takes a stroke that the manual canvas completed; the eraser's strokes are kept apart. */
    fun selectTool(stroke: Stroke) {
        // Any completed stroke makes the apply button visible, whichever list it joins.
        state.update {
            if (stroke.tool == DrawTool.ERASER) it.copy(erasePaths = it.erasePaths + stroke, showApplyButton = true)
            else it.copy(brushPaths = it.brushPaths + stroke, showApplyButton = true)
        }
    }

    /** A stroke starts: the paths so far go on the undo stack, and nothing undone can be redone. */
    fun clearStrokes() {
        // Must run before each stroke is added, so that one undo removes exactly that stroke; any
        // new stroke empties the redo stack.
        state.update { it.copy(undoStack = it.undoStack + PathState(it.brushPaths, it.erasePaths), redoStack = emptyList()) }
    }

    /**
     * The brush strokes' coverage of a [width] x [height] frame, less what the eraser's strokes
     * cover (ALPHA_8, strokes mapped from their canvas as BrushMaskCoroutine maps them); null when
     * nothing changes: no strokes over the automatic masks.
     */
    fun computeBrushMaskBitmap(strokes: List<Stroke>, width: Int, height: Int, keepAutoMasks: Boolean): Bitmap? {
        // The state's eraser strokes are always appended after the given strokes, so every erase
        // applies after every brush stroke, whatever the order in which they were drawn. With no
        // strokes and keepAutoMasks false, a blank bitmap is returned instead of null.
        val all = strokes + state.value.erasePaths
        if (all.isEmpty() && keepAutoMasks) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = android.graphics.Paint.Cap.ROUND
            strokeJoin = android.graphics.Paint.Join.ROUND
        }
        all.filter { it.points.isNotEmpty() }.forEach { stroke ->
            paint.xfermode = if (stroke.tool == DrawTool.ERASER) android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR) else null
            canvas.save()
            // Maps the stroke's canvas onto the bitmap, centred and cropped. Example: a 1080×1920
            // canvas onto 540×540 gives a scale of min(2, 3.56) = 2, a draw scale of 0.5 and a y
            // shift of −420, so canvas y from 420 to 1500 lands on bitmap rows 0 to 540.
            val scale = minOf(stroke.canvasWidth / width.toFloat(), stroke.canvasHeight / height.toFloat())
            // A zero-sized canvas gives a scale of 0, so the points are drawn untransformed
            // instead of scaled by infinity.
            if (scale > 0f) {
                canvas.scale(1f / scale, 1f / scale)
                canvas.translate(-(stroke.canvasWidth - width * scale) / 2f, -(stroke.canvasHeight - height * scale) / 2f)
            }
            val first = stroke.points[0]
            // A single point becomes a filled dot whose diameter equals the brush size.
            if (stroke.points.size == 1) {
                paint.style = android.graphics.Paint.Style.FILL
                canvas.drawCircle(first.x, first.y, stroke.brushSize / 2f, paint)
            } else {
                paint.style = android.graphics.Paint.Style.STROKE
                // The brush size is in canvas units and shrinks or grows with the canvas transform
                // above.
                paint.strokeWidth = stroke.brushSize
                val path = android.graphics.Path().apply {
                    moveTo(first.x, first.y)
                    stroke.points.drop(1).forEach { lineTo(it.x, it.y) }
                }
                canvas.drawPath(path, paint)
            }
            canvas.restore()
        }
        return bitmap
    }

    /**
     * The frame's mask where [brushMask] covers it turns to background: multiplied into its
     * automatic mask in auto mode, else in place of it. Nothing changes without a brush mask.
     */
    fun applyBrushStrokesToFrame(timestampMs: Long, brushMask: Bitmap?) {
        // Returns without touching frameInfos when there is no mask.
        if (brushMask == null) return
        val width = brushMask.width
        val height = brushMask.height
        // Rows are copied with their rowBytes padding, so pixel indices below step by rowBytes,
        // not by width.
        val rows = ByteArray(brushMask.rowBytes * height)
        brushMask.copyPixelsToBuffer(java.nio.ByteBuffer.wrap(rows))
        // An existing mask is combined only in auto mode and only when its size matches; otherwise
        // it is replaced.
        val existing = frameInfos[timestampMs]?.takeIf { state.value.isAutoEnabled && it.width == width && it.height == height }
        frameInfos[timestampMs] = MaskLayer(width, height, ByteArray(width * height) { i ->
            val keep = 255 - (rows[(i / width) * brushMask.rowBytes + i % width].toInt() and 0xFF)
            if (existing == null) keep.toByte() else (keep * (existing.mask[i].toInt() and 0xFF) / 255).toByte()
        })
    }

    // ═════════════════════════════════════════════════════════════════════
    //  SHARED UTILITY
    // ═════════════════════════════════════════════════════════════════════

    suspend fun loadFrame(timeMs: Long) {
        // Snaps the request to the nearest frame timestamp and does nothing when there are none.
        val nearest   = frameTimestamps.minByOrNull { abs(it - timeMs) } ?: return
        val orig      = originalFrames[nearest] ?: state.value.video?.let { video ->
            retrieverHolder.extractFrame(video.uri, nearest)?.also { cacheOriginalFrame(nearest, it) }
        }
        val mask      = frameInfos[nearest]
        // Without both a frame and a mask the method returns and leaves the state unchanged, so
        // frames without a mask are never shown by it.
        if (orig == null || mask == null) return
        var composited = compositedFrames[nearest]
        if (composited == null) {
            // Composition runs on Dispatchers.Default; the result is cached for later calls and
            // for the playback loop.
            composited = withContext(Dispatchers.Default) {
                composeMaskedFrame(
                    orig,
                    mask,
                    state.value.backgroundOption,
                    state.value.strokeWidth,
                    state.value.strokeColor,
                    appContext
                )
            }
            cacheCompositedFrame(nearest, composited)
        }
        val processed = composited
        // Unlike the playback loop, the position stored here is the snapped timestamp, not the
        // requested time.
        state.update {
            it.copy(
                currentFrame      = orig,
                currentMask       = mask,
                processedFrame    = processed,
                currentPositionMs = nearest
            )
        }
    }
}
