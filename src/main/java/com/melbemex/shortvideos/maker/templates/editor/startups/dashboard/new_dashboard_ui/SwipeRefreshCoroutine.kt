/*
 * Decides what a refresh does. Only when the dashboard's lastSelectedIndex is -1 does it act: it
 * requests a handshake through showHandshake if no access token is stored, or starts fetchAll3
 * otherwise. Any other index just logs and returns.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.MutableState
import app.api.Constants
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

fun swipeRefreshCoroutine(dashboardViewModel: DashboardViewModel, showHandshake: MutableState<Boolean>, globalViewModel: GeneralViewModel) {
    DebugLog.logKmp("swipe-refresh endingPage = ${dashboardViewModel.lastSelectedIndex}....")
    if (dashboardViewModel.lastSelectedIndex == -1) {
        // An empty token sets the flag that makes NewRootScreenNode compose Handshakes.
        if (Constants.accessToken.isEmpty()) {
            DebugLog.logKmp("Handshake Token missing on RootScreen, triggering handshake...")
            showHandshake.value = true
        } else {
            fetchAll3(dashboardViewModel, globalViewModel, "swipe-refresh")
        }
    }
}
