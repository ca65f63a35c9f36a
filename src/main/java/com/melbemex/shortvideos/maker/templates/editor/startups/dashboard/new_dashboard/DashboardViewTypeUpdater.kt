/*
 * Writes a new category view key to the dashboard view model. Before that, it copies the old key
 * into viewType, but only when the old key is "template_view" or "category_view", so viewType
 * holds the most recent of those two views.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import app.util.DebugLog

class DashboardViewTypeUpdater(
    val dashboardViewModel: DashboardViewModel,
    val viewType: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {

        // Remember the previous view type only when leaving a template or category view
        if (dashboardViewModel.categoryViewKey.value == "template_view" ||
            dashboardViewModel.categoryViewKey.value == "category_view"
        ) {
            viewType.value = dashboardViewModel.categoryViewKey.value
        }
        // This assignment must come after the check above, because the check reads the key that is
        // being replaced.
        dashboardViewModel.categoryViewKey.value = it
        DebugLog.log("viewType = ${viewType.value}, dashboard = ${dashboardViewModel.categoryViewKey.value}")
    }
}
