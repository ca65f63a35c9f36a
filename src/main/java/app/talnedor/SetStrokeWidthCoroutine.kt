/*
 * Re-renders the current frame with a new stroke width after a short delay. It clears the
 * composited-frame cache and then, on Dispatchers.Default, composes the frame at the current
 * position with the given width. It then switches to the main dispatcher to cache and publish the
 * result.
 */
package app.talnedor

import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun setStrokeWidthCoroutine(viewModel: VideoEditorViewModel, width: Float) {
    // delay is cancellable, so if the caller's job is cancelled during these 100 ms, the cache is
    // left intact and nothing is rendered.
    delay(100)
    viewModel.compositedFrames.clear()
    withContext(Dispatchers.Default) {
        val state = viewModel.state
        val positionMs = state.value.currentPositionMs
        val original = viewModel.originalFrames[positionMs]
        val maskLayer = viewModel.frameInfos[positionMs]

        if (original != null && maskLayer != null) {
            val composed = composeMaskedFrame(
                originalFrame = original,
                mask = maskLayer,
                backgroundOption = state.value.backgroundOption,
                strokeWidth = width,
                strokeColor = state.value.strokeColor,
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
}
