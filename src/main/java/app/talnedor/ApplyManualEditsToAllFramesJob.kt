/*
 * Runs one pass that turns the current brush strokes into a single mask bitmap and hands it, with
 * each frame timestamp, to the view model in parallel coroutines. Progress is signalled through
 * the view model's state flow: PROCESSING at the start, COMPLETED at the end, including the early
 * exit when no frame can be found. After the pass the composited-frame cache is cleared, and only
 * the frame nearest the playhead is rebuilt and cached again.
 */
package app.talnedor

import app.talnedor.ui2.EditMode
import app.talnedor.ui2.ProcessingState
import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Job that applies the current brush/erase paths to all frames of the video
 * on Dispatchers.Default, then refreshes the mask and composited frame
 * shown at the current position.
 */
class ApplyManualEditsToAllFramesJob(
    private val viewModel: VideoEditorViewModel
) {
    /**
     * Must run in a coroutine; the early return below skips startPlayback, so playback stays
     * stopped on that path.
     */
    suspend operator fun invoke() {
        // Pause playback before starting
        viewModel.pausePlayback()
        val s = viewModel.state
        viewModel.stopPlayback()

        s.update {
            it.copy(
                processingState = ProcessingState.PROCESSING,
                processingMessage = "Applying edits to entire video..."
            )
        }

        // Brush paths and the auto flag are read once here, so strokes changed during the pass are
        // not picked up.
        val currentBrushPaths = s.value.brushPaths
        val isAutoEnabled = s.value.isAutoEnabled

        val timestamps = viewModel.frameTimestamps
        val startTime = System.nanoTime()

        // ── 1. Get frame dimensions ──
        val firstOriginal = viewModel.originalFrames.values.firstOrNull()
            ?: s.value.currentFrame
            ?: run {
                // Last fallback extracts frame 0 from the video and passes it to
                // cacheOriginalFrame under key 0L.
                val video = s.value.video ?: return@run null
                viewModel.retrieverHolder.extractFrame(video.uri, 0)?.also {
                    viewModel.cacheOriginalFrame(0L, it)
                }
            }

        // No frame available: nothing to apply
        if (firstOriginal == null) {
            s.update { it.copy(processingState = ProcessingState.COMPLETED) }
            return
        }

        // One mask sized from this frame is shared by every timestamp.
        val w = firstOriginal.width
        val h = firstOriginal.height

        // ── 2. Pre-compute shared brush mask bitmap once, then apply it to all frames in parallel ──
        val (maskMs, framesMs) = withContext(Dispatchers.Default) {
            val maskStart = System.nanoTime()
            // Built once outside the async blocks; every frame task receives this same bitmap.
            val brushMaskBitmap = viewModel.computeBrushMaskBitmap(currentBrushPaths, w, h, isAutoEnabled)
            val framesStart = System.nanoTime()
            coroutineScope {
                timestamps.map { timestampMs ->
                    async {
                        // Errors are logged per timestamp and caught, so one failing frame does
                        // not cancel the sibling tasks in the coroutineScope.
                        try {
                            viewModel.applyBrushStrokesToFrame(timestampMs, brushMaskBitmap)
                        } catch (e: Exception) {
                            android.util.Log.e("ApplyManual", "Error processing ts=$timestampMs: ${e.message}", e)
                        }
                    }
                }.awaitAll()
            }
            // Nanosecond deltas become milliseconds, e.g. 250_000_000 ns / 1_000_000 = 250 ms.
            Pair((framesStart - maskStart) / 1_000_000, (System.nanoTime() - framesStart) / 1_000_000)
        }

        // ── 3. Clear cached processed frames ──
        viewModel.compositedFrames.clear()

        // ── 4. Update currentMask + processedFrame for display ──
        val displayTs = timestamps.minByOrNull {
            // With timestamps 0, 33, 66 and position 50, 66 wins (distance 16 vs 17); an empty
            // list gives 0L.
            kotlin.math.abs(it - s.value.currentPositionMs)
        } ?: 0L

        val rawMask   = viewModel.frameInfos[displayTs]
        val original  = viewModel.originalFrames[displayTs]
        // If either the mask or the original is missing for that timestamp, the shown frame and
        // mask stay unchanged.
        if (rawMask != null && original != null) {
            val composited = kotlinx.coroutines.withContext(Dispatchers.Default) {
                composeMaskedFrame(original, rawMask, s.value.backgroundOption,
                    s.value.strokeWidth, s.value.strokeColor, viewModel.appContext)
            }

            viewModel.cacheCompositedFrame(displayTs, composited)

            // Position snaps to displayTs so the playhead matches the frame now shown.
            s.update {
                it.copy(
                    currentMask    = rawMask,
                    processedFrame = composited,
                    currentPositionMs = displayTs
                )
            }
        }

        s.update {
            // Leaves the manual edit mode: AUTO when auto removal is on, otherwise NONE.
            val editMode = if (it.isAutoEnabled) {
                EditMode.AUTO
            } else {
                EditMode.NONE
            }

            it.copy(
                processingState = ProcessingState.COMPLETED,
                editMode = editMode,
                isManualEnabled = true,
                showOriginalVideo = false,
                showApplyButton = false,
                processingMessage = null
            )
        }
        viewModel.startPlayback()
    }
}
