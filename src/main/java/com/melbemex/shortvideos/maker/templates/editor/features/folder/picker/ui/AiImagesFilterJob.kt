/*
 * Switches the picker view model to the AI images category, but only when the AI files tab is
 * current and the category is "images_ai"; otherwise it does nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.pelrolio.draft.MediaCategory
import app.media.MediaSourceType
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel

internal class AiImagesFilterJob(
	private val selectionVm: MediaPickerViewModel,
	private val category: String
) {
	suspend operator fun invoke() {
		if (selectionVm.currentTab == MediaSourceType.AIFiles && category == "images_ai")
			selectionVm.selectCategory(MediaCategory.AiImages)
	}
}
