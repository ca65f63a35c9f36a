/*
 * Sets the view model's processing flag back to false and does nothing else.
 */
package app.pelrolio.draft

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

internal fun loadDraftLoadingResetCoroutine(
    gridViewModel: PelroLioSelectionViewModel
) {
    gridViewModel.isProcessing.value = false
}
