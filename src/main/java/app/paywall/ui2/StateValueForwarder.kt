/*
 * Turns a string callback into a Boolean one: the string is ignored and the purchase-dialog
 * visibility is passed on.
 */
package app.paywall.ui2

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class StateValueForwarder(
    private val viewModel: OthersUIStateControlsViewModel,
    private val onValue: (Boolean) -> Unit
) : Function1<String, Unit> {
    operator override fun invoke(hi: String) {
        onValue(viewModel.isPurchaseDialogVisible.value)
    }
}
