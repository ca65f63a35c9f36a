package handlers

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/** Segment panel callbacks of the dashboard; kind 2 switches the dashboard to the named view. */
class DashboardCallback(private val dashboardViewModel: DashboardViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(viewKey: String) {
        if (kind == 2) dashboardViewModel.categoryViewKey.value = viewKey
    }
}
