/*
 * Applies a chosen background: it clears the cached composited frames, writes the option into the
 * state flow, then launches setBackgroundOptionCoroutine in the view model's scope.
 */
package app.talnedor.ui2

import androidx.lifecycle.viewModelScope
import app.talnedor.setBackgroundOptionCoroutine
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OptionSelectAction(
    private val viewModel: VideoEditorViewModel,
) : Function1<BackgroundOption, Unit> {
    override fun invoke(option: BackgroundOption) {
        // The cache is cleared before the new option is published, so no frame built for the
        // previous option stays cached.
        viewModel.compositedFrames.clear()
        val current = viewModel.state
        current.update {
            it.copy(
                backgroundOption = option,
            )
        }
        viewModel.viewModelScope.launch {
            setBackgroundOptionCoroutine(viewModel, option)
        }
    }
}
