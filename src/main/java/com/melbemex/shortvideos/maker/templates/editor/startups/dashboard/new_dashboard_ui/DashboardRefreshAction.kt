package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * The dashboard's pull to refresh: it asks for the refresh decision again. The root screen's
 * refresh effect is keyed on [handshakeDone], so flipping it reruns swipeRefreshCoroutine, which
 * fetches again or raises [showHandshake] when no token is held yet.
 */
class DashboardRefreshAction(
    private val context: Context,
    private val stateControl: OthersUIStateControlsViewModel,
    private val showHandshake: MutableState<Boolean>,
    private val handshakeDone: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        DebugLog.logKmp("swipe-refresh pulled (handshake shown: ${showHandshake.value})")
        handshakeDone.value = !handshakeDone.value
    }
}
