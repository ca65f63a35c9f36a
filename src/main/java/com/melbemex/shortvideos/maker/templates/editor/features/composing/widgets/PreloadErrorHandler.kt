/*
 * Handles a failed silent pre-load: it logs the message, sets hasError, stores the text in
 * errorMessage and clears isLoading so the loading state stops.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState
import app.util.DebugLog

class PreloadErrorHandler(
    private val hasError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val isLoading: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        DebugLog.write("EXPORT_FLOW_LOG", "Silent pre-load failed: $errorMsg")
        hasError.value = true
        errorMessage.value = errorMsg
        isLoading.value = false
    }
}
