/*
 * Keeps the state of a normal AI run as public mutable flows, each paired with a read-only view: a
 * status that starts at Loading, an optional list of selected files, and a preview bitmap.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import android.graphics.Bitmap
import app.media.serial.FileSelectionModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class AINormalViewModel : BaseViewModel(), KoinComponent {
    // StartProcessingNormalCoroutine and processGroup write these; screens read the views.
    val statusState = MutableStateFlow<BackgroundRemovalState>(BackgroundRemovalState.Loading)
    val statusStateView: StateFlow<BackgroundRemovalState> = statusState

    val resultState = MutableStateFlow<List<FileSelectionModel>?>(null)
    val resultStateView: StateFlow<List<FileSelectionModel>?> = resultState

    // The run posts its latest background-removed preview here.
    val errorState = MutableStateFlow<Bitmap?>(null)
    val errorStateView: StateFlow<Bitmap?> = errorState

    /**
     * Starts null and has no read-only view, so readers use the mutable flow itself.
     */
    val processingState = MutableStateFlow<Any?>(null)
}
