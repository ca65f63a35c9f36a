/*
 * Resets manual brush and erase editing, then re-renders the current frame. It clears the
 * composited-frame cache and empties the stroke, path and undo/redo data in state. If an original
 * frame and a mask both exist at the current position, it composes a new frame on
 * Dispatchers.Default, caches it and publishes it as processedFrame.
 */
package app.talnedor

import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun resetManualPathsCoroutine(viewModel: VideoEditorViewModel) {
    // Drop cached composited frames
    viewModel.compositedFrames.clear()

    val state = viewModel.state
    state.update {
        it.copy(
            // Deselect any selected object paths
            pendingStrokes = emptyList(),
            // Clear manual paths
            brushPaths = emptyList(),
            erasePaths = emptyList(),
            undoStack = emptyList(),
            redoStack = emptyList(),
            currentStroke = null
        )
    }

    // This is read after the reset. If either lookup below misses, processedFrame keeps its
    // previous value.
    val positionMs = state.value.currentPositionMs
    val originalFrame = viewModel.originalFrames.get(positionMs)
    val maskLayer = viewModel.frameInfos.get(positionMs)

    if (originalFrame != null && maskLayer != null) {
        val processedObject = withContext(Dispatchers.Default) { // CPU-bound bitmap composition
            composeMaskedFrame(
                originalFrame,
                maskLayer,
                state.value.backgroundOption,
                state.value.strokeWidth,
                state.value.strokeColor,
                viewModel.appContext
            )
        }
        viewModel.cacheCompositedFrame(positionMs, processedObject)
        state.update { it.copy(processedFrame = processedObject) }

    }
}
