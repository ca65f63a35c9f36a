/*
 * Re-renders the current frame with a new background option. It composes from the frame and mask
 * already held in state on Dispatchers.Default and writes only processedFrame, so the option
 * itself is not stored here.
 */
package app.talnedor

import app.talnedor.ui2.BackgroundOption
import app.editor.panel.composeMaskedFrame
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun setBackgroundOptionCoroutine(viewModel: VideoEditorViewModel, option: BackgroundOption) {
    val state = viewModel.state
    val frame = state.value.currentFrame
    val layer = state.value.currentMask
    // Returns without any change when no frame is loaded or the current mask is empty.
    if (frame == null || layer.mask.isEmpty()) return

    val start = System.nanoTime()
    val processed = withContext(Dispatchers.Default) {
        composeMaskedFrame(
            frame,
            layer,
            option,
            state.value.strokeWidth,
            state.value.strokeColor,
            viewModel.appContext
        )

    }
    state.update { it.copy(processedFrame = processed) }
}
