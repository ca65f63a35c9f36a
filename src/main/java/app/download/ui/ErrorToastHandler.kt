package app.download.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import app.util.UiUtils

class ErrorToastHandler(
    val context: Context,
    val stateHolder: MutableState<*>,
    val onFailure: () -> Unit
) : (ec.a_2) -> Unit {
    override fun invoke(error: ec.a_2) {
        // The state must hold an ec.b_2 or null; any other value throws ClassCastException here.
        val controller = stateHolder.value as ec.b_2?
        controller?.v()
        UiUtils.showToast(
            context, UiUtils.getFormattedString(R.string.download_error, error), true
        )
        onFailure.invoke()
    }
}
