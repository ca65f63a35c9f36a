/*
 * Starts an export of the current video when the prompt is confirmed. With no video it does
 * nothing, and while compositeJob is still active a further tap is ignored.
 */
package app.talnedor.ui2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.talnedor.ExportVideoCoroutine
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.launch

internal class PromptAction(
    private val viewModel: VideoEditorViewModel,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.value.video?.let {
            val job = viewModel.compositeJob
            // isActive != true covers both a null job and one that has finished or been cancelled.
            if (job?.isActive != true) {
                val export = context.getString(R.string.export)
                // Storing the job in compositeJob is what blocks a parallel export, and it is the
                // same field ApplyClickAction cancels.
                viewModel.compositeJob = viewModel.viewModelScope.launch {
                    ExportVideoCoroutine(
                        viewModel,
                        it,
                        export,
                    ).invoke()
                }
            }
        }
    }
}
