package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Publishes a tapped bottom tab to the shared bottomNavIndex after NewBottomNavBar's short delay;
 * BottomTabSelectAction launches it once its local tab state has switched.
 */
class BottomNavSelectionDelay(
    private val viewModel: OthersUIStateControlsViewModel,
    private val tabIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30)
        viewModel.bottomNavIndex.intValue = tabIndex
    }
}
