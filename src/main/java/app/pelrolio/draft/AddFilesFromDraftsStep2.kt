/*
 * Invoking the step calls resetAll on the injected selection view model and does nothing else.
 */
package app.pelrolio.draft

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

internal class AddFilesFromDraftsStep2(
    private val viewModel: PelroLioSelectionViewModel,
) {
    suspend operator fun invoke() {
        viewModel.resetAll()
    }
}
