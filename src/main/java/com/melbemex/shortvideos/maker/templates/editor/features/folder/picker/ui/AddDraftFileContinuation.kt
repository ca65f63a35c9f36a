/*
 * Runs addDraftFileBody on the IO dispatcher while holding the shared mutex, so concurrent add
 * requests reach the view model one at a time. It then shows a success or failure toast based on
 * the boolean result.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.media.serial.FileSelectionModel
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

internal suspend fun addDraftFileContinuation(
    mutex: Mutex,
    context: Context,
    addToClip: Boolean,
    viewModel: PelroLioSelectionViewModel,
    file: FileSelectionModel,
    clipId: String?
) {
    mutex.lock()
    val result = try {
        withContext(Dispatchers.IO) {
            addDraftFileBody(addToClip, viewModel, file, clipId)
        }
    } finally {
        mutex.unlock()
    }

    if (!result) {
        UiUtils.showToast(context, UiUtils.getStringRes(R.string.file_not_added), true)
    } else {
        UiUtils.showToast(context, UiUtils.getStringRes(R.string.file_added_success), true)
    }
}
