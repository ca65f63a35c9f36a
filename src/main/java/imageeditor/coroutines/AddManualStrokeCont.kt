/*
 * Suspends 50 milliseconds, then calls the view model's refreshState for a manual stroke.
 */
package imageeditor.coroutines

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

internal suspend fun addManualStrokeCont(viewModel: ImageEditorViewModel) {
    kotlinx.coroutines.delay(50)
    viewModel.refreshState()
}
