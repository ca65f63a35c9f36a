/*
 * Turns a String-taking callback into one that passes the view model's current
 * isPurchaseDialogVisible value to onValueChanged.
 */
package app.ui.sections

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class StateSyncCallback(
    val viewModel: OthersUIStateControlsViewModel,
    val onValueChanged: (Any?) -> Unit
) : (String) -> Unit {
    override fun invoke(from: String) {
        onValueChanged(viewModel.isPurchaseDialogVisible.value)
    }
}
