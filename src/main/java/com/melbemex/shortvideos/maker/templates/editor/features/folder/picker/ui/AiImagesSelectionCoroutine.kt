/*
 * Switches the picker view model to the AI images category, but only when its current tab is
 * AIFiles and the tag is exactly images_ai; otherwise select does nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.pelrolio.draft.MediaCategory
import app.media.MediaSourceType

class AiImagesSelectionCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val mediaTag: String
) {
    fun select() {
        if (viewModel.currentTab == MediaSourceType.AIFiles && mediaTag == "images_ai") {
            viewModel.selectCategory(MediaCategory.AiImages)
        }
    }
}
