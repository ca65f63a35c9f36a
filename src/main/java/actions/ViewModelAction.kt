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

/** Segment panel callbacks on the dashboard view model; kind 2 switches the dashboard to the named view. */
class ViewModelCallback(
    private val dashboardViewModel: com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(viewKey: String) {
        if (kind == 2) dashboardViewModel.categoryViewKey.value = viewKey
    }
}
