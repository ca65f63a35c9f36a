/*
 * Exports the current composited bitmap while tracking progress in uiState, moving from EXPORTING
 * to EXPORTED around a save run on the IO dispatcher. Any exception is logged and stored as ERROR
 * with its message.
 */
package imageeditor.coroutines

import app.imageeditor.EditorStatus
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update

internal suspend fun exportImageCont(viewModel: ImageEditorViewModel) {
    try {
        // With no composited bitmap it returns at once, leaving the status unchanged.
        val bitmap = viewModel.uiState.value.compositedBitmap ?: return
        viewModel.uiState.update { it.copy(processingState = EditorStatus.EXPORTING) }

        kotlinx.coroutines.withContext(Dispatchers.IO) {
            exportImageSaveCont(viewModel, bitmap)
        }

        viewModel.uiState.update { it.copy(processingState = EditorStatus.EXPORTED) }

    } catch (e: Exception) {
        DebugLog.write("IMAGE_EXPORT_FAIL",e.message.toString())
        viewModel.uiState.update {
            it.copy(
                processingState = EditorStatus.ERROR,
                error = e.message
            )
        }
    }
}
