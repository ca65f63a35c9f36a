package actions

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/** Dashboard actions on the UI-state view model; kind 1 closes the theme mode sheet. */
class ViewModelAction(private val viewModel: OthersUIStateControlsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            viewModel.isSortOpen.value = false
        }
    }
}
