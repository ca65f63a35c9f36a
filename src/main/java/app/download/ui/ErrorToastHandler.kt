package app.download.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.R
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import app.util.UiUtils

class ErrorToastHandler(
    val context: Context,
    val stateHolder: MutableState<*>,
    val onFailure: () -> Unit
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        // The state must hold a Fetch or null; any other value throws ClassCastException here.
        val controller = stateHolder.value as Fetch?
        controller?.close()
        UiUtils.showToast(
            context, UiUtils.getFormattedString(R.string.download_error, error), true
        )
        onFailure.invoke()
    }
}
