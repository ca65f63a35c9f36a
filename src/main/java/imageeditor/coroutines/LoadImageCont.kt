/*
 * Loads an image uri into the editor state: it marks LOADING, decodes on the IO dispatcher, then
 * sets IDLE with the bitmap or ERROR with a message. A null decode and a thrown exception both end
 * in ERROR, each with its own message.
 */
package imageeditor.coroutines

import android.net.Uri
import app.imageeditor.EditorStatus
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update

internal suspend fun loadImageCont(viewModel: ImageEditorViewModel, uri: Uri) {
    try {
        viewModel.uiState.update { it.copy(processingState = EditorStatus.LOADING) }
        val bitmap = kotlinx.coroutines.withContext(Dispatchers.IO) {
            loadBitmapCont(viewModel, uri)
        }
        // A null result from loadBitmapCont ends in ERROR before any bitmap field is set.
        if (bitmap == null) {
            viewModel.uiState.update {
                it.copy(
                    processingState = EditorStatus.ERROR,
                    error = "Failed to load image"
                )
            }
            return
        }
        // The original, processed and shown bitmaps start as the same loaded image.
        viewModel.uiState.update {
            it.copy(
                processingState = EditorStatus.IDLE,
                originalBitmap = bitmap,
                processedBitmap = bitmap,
                compositedBitmap = bitmap,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops normally instead of being shown as a
        // load error.
        throw e
    } catch (e: Exception) {
        viewModel.uiState.update {
            it.copy(
                processingState = EditorStatus.ERROR,
                error = "Error loading image: ${e.message}"
            )
        }
    }
}
