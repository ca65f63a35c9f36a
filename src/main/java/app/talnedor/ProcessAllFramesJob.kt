/*
 * Runs background processing over every given frame timestamp of a video, in batches of four. Each
 * frame in a batch is decoded and turned into a mask according to the current edit mode, then
 * cached in the view model. After each batch, only its last successful frame is composited with
 * the background and stroke settings and pushed into the UI state with a progress value. Playback
 * is stopped first, and the state is marked completed at the end.
 */
package app.talnedor

import app.talnedor.ui2.EditMode
import app.talnedor.ui2.MaskLayer
import app.talnedor.ui2.ProcessingState
import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// ViewModel'in suspend fonksiyonları için helper
internal class ProcessAllFramesJob(
    private val viewModel: VideoEditorViewModel,
    private val frameTimes: List<Long>,
    private val frameCount: Int,
    private val video: EditableVideo
) {

    /**
     * Declared as a CoroutineScope extension so the async children below run in the caller's
     * scope, which means it has to be called with a receiving scope in place.
     */
    suspend fun CoroutineScope.process() {
        viewModel.playbackJob?.cancel()
        viewModel.playbackJob = null
        viewModel.audioPlayer?.pause()

        // State changes are applied on the main dispatcher, here and in the later updates.
        withContext(Dispatchers.Main) {
            viewModel.state.update {
                it.copy(
                    isPlaying = false
                )
            }
        }
        // Counts only frames that decoded successfully, so if some frames return null, the
        // progress never reaches 1. For example, 10 frames with one failure end at 0.9.
        var processed = 0
        val jobStartNs = System.nanoTime()
        val totalFrameDecodeNs = AtomicLong()
        val maxFrameDecodeNs = AtomicLong()
        val totalSegmentationNs = AtomicLong()
        val maxSegmentationNs = AtomicLong()
        var totalCompositeNs = 0L
        // Batch size, not a thread count. Frames within a batch run concurrently, while batches
        // run one after another, so 10 timestamps become batches of 4, 4 and 2.
        val parallelism = 4

        frameTimes.chunked(parallelism).forEachIndexed { chunkIndex, chunk ->
            val chunkStartNs = System.nanoTime()
            // awaitAll waits for the whole batch and keeps the batch order, so the last result is
            // the latest surviving timestamp in the batch.
            val results = chunk.map { timestamp ->
                async {
                    val decodeStartNs = System.nanoTime()
                    val frame = viewModel.retrieverHolder.extractFrame(video.uri, timestamp)
                    val decodeNs = System.nanoTime() - decodeStartNs
                    totalFrameDecodeNs.addAndGet(decodeNs)
                    // accumulateAndGet with maxOf keeps the largest duration even when several
                    // frames finish at once.
                    maxFrameDecodeNs.accumulateAndGet(decodeNs, ::maxOf)
                    // A failed decode drops this timestamp. It is removed by filterNotNull and
                    // gets no cached frame or mask.
                    frame ?: return@async null

                    val segmentationStartNs = System.nanoTime()
                    // The edit mode is read for each frame, so a mode change during the job
                    // affects the frames decoded after it. The modes without segmentation get a
                    // new MaskLayer sized to the frame.
                    val maskLayer = when (viewModel.state.value.editMode) {
                        EditMode.NONE, EditMode.MANUAL, EditMode.DRAW_MASK -> MaskLayer(frame.width, frame.height)
                        EditMode.AUTO, EditMode.AUTO_REMOVE -> {
                            val segmenter = viewModel.segmenterHolder
                            withContext(Dispatchers.Default) {
                                segmenter.segment(frame)
                            }
                        }

                        EditMode.AI_EDIT -> {
                            val segmenter = viewModel.segmenterHolder
                            withContext(Dispatchers.Default) {
                                segmenter.segment(frame)
                            }
                        }

                        EditMode.CHROMA_KEY -> {
                            val chromaKeyer = viewModel.chromaKeyer
                            // The chroma config is also read for each frame, so it reflects the
                            // current settings at that moment.
                            val chromaConfig = viewModel.state.value.chromaConfig
                            withContext(Dispatchers.Default) {
                                chromaKeyer.createMask(frame, chromaConfig)
                            }
                        }
                    }
                    val segmentationNs = System.nanoTime() - segmentationStartNs
                    totalSegmentationNs.addAndGet(segmentationNs)
                    maxSegmentationNs.accumulateAndGet(segmentationNs, ::maxOf)

                    Triple(timestamp, frame, maskLayer)
                }
            }.awaitAll().filterNotNull()

            // Caching happens sequentially after the batch completes, so frameInfos and processed
            // are not touched concurrently.
            results.forEach { (timestamp, original, maskLayer) ->
                viewModel.cacheOriginalFrame(timestamp, original)
                viewModel.frameInfos[timestamp] = maskLayer
                processed++
            }

            // If every frame in a batch failed, this batch produces no composite and no UI update.
            results.lastOrNull()?.let { (timestamp, frame, maskLayer) ->
                val progress = processed.toFloat() / frameCount.toFloat()
                val compositeStartNs = System.nanoTime()
                val result = composeMaskedFrame(
                    originalFrame = frame,
                    mask = maskLayer,
                    backgroundOption = viewModel.state.value.backgroundOption,
                    strokeWidth = viewModel.state.value.strokeWidth,
                    strokeColor = viewModel.state.value.strokeColor,
                    context = viewModel.appContext
                )
                totalCompositeNs += System.nanoTime() - compositeStartNs
                viewModel.cacheCompositedFrame(timestamp, result)

                withContext(Dispatchers.Main) {
                    viewModel.state.update {
                        it.copy(
                            currentFrame = frame,
                            currentMask = maskLayer,
                            processedFrame = result,
                            currentPositionMs = timestamp,
                            processingProgress = progress
                        )
                    }
                }
            }
        }

        // Set once the loop ends, even when some frames failed to decode.
        withContext(Dispatchers.Main) {
            viewModel.state.update {
                it.copy(
                    processingState = ProcessingState.COMPLETED
                )
            }
        }
    }
}
