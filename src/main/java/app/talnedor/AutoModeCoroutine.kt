/*
 * Runs the automatic processing job over every frame timestamp on the Default dispatcher.
 * Afterwards, if manual editing is enabled and brush strokes are pending, it applies them in
 * incremental mode to all frame masks. During that pass the state shows PROCESSING, then
 * COMPLETED. The composited frame cache is cleared and the frame at the current position is
 * reloaded.
 */
package app.talnedor

import app.talnedor.ui2.ProcessingState
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class AutoModeCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val video: EditableVideo
) {
    suspend fun run() {
        val ts = viewModel.frameTimestamps
        val n  = ts.size
        withContext(Dispatchers.Default) {
            // Blocks this coroutine until the whole frame pass finishes, so the brush pass below
            // sees the masks it produced.
            with(ProcessAllFramesJob(viewModel, ts, n, video)) { process() }
        }
        val state = viewModel.state
        val pendingBrushStrokes = state.value.brushPaths
        // Mask dimensions come from the first original frame, falling back to the current frame;
        // if both are null the brush pass is skipped.
        val fullVideoBitmap = viewModel.originalFrames.values.firstOrNull() ?: state.value.currentFrame
        if (state.value.isManualEnabled && pendingBrushStrokes.isNotEmpty() && fullVideoBitmap != null) {
            state.update { it.copy(processingState = ProcessingState.PROCESSING, processingMessage = "Applying edits to entire video...") }
            withContext(Dispatchers.Default) {
                // Incremental mode multiplies the stroke coverage into the existing masks instead
                // of resetting them.
                BrushMaskCoroutine(viewModel, pendingBrushStrokes, fullVideoBitmap.width, fullVideoBitmap.height, true).run(this)
            }
            // Composited frames were built from the old masks, so they are dropped before
            // reloading.
            viewModel.compositedFrames.clear()
            viewModel.loadFrame(state.value.currentPositionMs)
            state.update { it.copy(processingState = ProcessingState.COMPLETED, processingMessage = null) }
        }
    }
}
