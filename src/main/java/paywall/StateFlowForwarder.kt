/*
 * Ignores its string argument and passes the view model's current isPurchaseDialogVisible value to
 * the callback.
 */
package paywall

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class StateFlowForwarder(private val viewModel: OthersUIStateControlsViewModel, private val callback:(Boolean)->Unit) : Function1<String,Unit> {

    override fun invoke(from:String) {
        // The value is read once per call, not collected.
        val value = viewModel.isPurchaseDialogVisible.value
        callback(value)
    }
}
