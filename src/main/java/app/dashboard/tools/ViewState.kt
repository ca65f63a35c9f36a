package app.dashboard.tools

import android.content.Context
import callbacks.ContextCallback
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

/**
 * The step after a dashboard tool's pick: opens the editor on a new "Create" project; the picked
 * files are already in the selection view model, and the tool's own flags in uiViewModel.
 */
class ViewState(
    private val context: Context,
    private val uiViewModel: UIStateControlsViewModel
) : () -> Unit {
    override fun invoke() {
        ContextCallback(context, 1)("create")
    }
}
