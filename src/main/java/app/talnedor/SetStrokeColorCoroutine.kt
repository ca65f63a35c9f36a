/*
 * Re-renders the frame at the current position with a new stroke colour. The original frame and
 * mask are looked up by position. If both exist, the frame is composed with the given colour plus
 * the state's background and width, then cached and published as processedFrame on the main
 * dispatcher.
 */
package app.talnedor

import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun setStrokeColorCoroutine(viewModel: VideoEditorViewModel, color: Int) {
    val state = viewModel.state
    val positionMs = state.value.currentPositionMs
    val original = viewModel.originalFrames[positionMs]
    val maskLayer = viewModel.frameInfos[positionMs]

    // If either lookup misses, nothing is composed, cached or changed.
    if (original != null && maskLayer != null) {
        val composed = composeMaskedFrame(
            originalFrame = original,
            mask = maskLayer,
            backgroundOption = state.value.backgroundOption,
            strokeWidth = state.value.strokeWidth,
            strokeColor = color,
            context = viewModel.appContext
        )
        withContext(Dispatchers.Main) {
            // IMPORTANT: Only cache the generated composited frame
            viewModel.cacheCompositedFrame(positionMs, composed)
            // The processedFrame in the UI state shows this newly composed frame
            state.update { it.copy(processedFrame = composed) }
        }

    }
}
