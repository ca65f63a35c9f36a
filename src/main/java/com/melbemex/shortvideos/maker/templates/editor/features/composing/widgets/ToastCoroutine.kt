/*
 * Suspends while showing the exporting_failed toast, then hides the related UI by setting
 * visibleState to false, so the toast is shown before the state changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.R
import app.util.UiUtils

class ToastCoroutine(
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        UiUtils.showToastById(context, R.string.exporting_failed)
        visibleState.value = false
    }
}
