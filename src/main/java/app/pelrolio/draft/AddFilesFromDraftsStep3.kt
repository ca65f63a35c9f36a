/*
 * Copies the draft's scan id into templateId and, when present, its selectedFrameItem into the
 * view model's exportSettings.
 */
package app.pelrolio.draft

import app.media.serial.ProjectsEntity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

internal class AddFilesFromDraftsStep3(
    private val viewModel: PelroLioSelectionViewModel,
    private val draft: ProjectsEntity,
) {
    /**
     * Returns null when the draft has no selectedFrameItem, Unit otherwise.
     */
    suspend operator fun invoke(): Unit? {
        // 1. Template ID
        viewModel.templateId.value = draft.generalInfo?.scanId

        // 2. Export Settings (null when the draft has none)
        return draft.selectedFrameItem?.let {
            viewModel.exportSettings = it
        }
    }
}
