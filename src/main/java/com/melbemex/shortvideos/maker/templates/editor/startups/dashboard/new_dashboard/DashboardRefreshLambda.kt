/*
 * Function1 callback that ignores its key argument and re-assigns
 * DashboardViewModel.categoryViewKey to its own current value.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class DashboardRefreshLambda(
    private val dashboardViewModel: DashboardViewModel,
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        // Re-assigns the current value.
        dashboardViewModel.categoryViewKey.value = dashboardViewModel.categoryViewKey.value
    }
}
