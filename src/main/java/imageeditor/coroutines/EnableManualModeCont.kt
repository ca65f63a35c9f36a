/*
 * Enabling manual mode only calls the view model's refreshState, without waiting first.
 */
package imageeditor.coroutines

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

internal suspend fun enableManualModeCont(viewModel: ImageEditorViewModel) {
    viewModel.refreshState()
}
