/*
 * Logs the start of a category refresh, asks the dashboard view model for one with true, and
 * suspends until the returned job finishes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

suspend fun categoriesJobCoroutine(dashboardViewModel: DashboardViewModel) {
    DebugLog.write("API_TIME_LOG", "Task: Data fetch started. from RootScreenNode")
    dashboardViewModel.refreshCategories(true).join()
}
