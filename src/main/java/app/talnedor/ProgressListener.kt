package app.talnedor

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.flow.update

/** Shows the export's progress (0 to 1) in the video background remover's state. */
class ProgressListener(private val model: VideoEditorViewModel) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        model.state.update { it.copy(exportProgress = progress) }
    }
}
