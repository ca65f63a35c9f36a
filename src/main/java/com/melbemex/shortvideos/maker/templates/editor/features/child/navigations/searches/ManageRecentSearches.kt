package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.search.compose.RecentSearchNodeFactory
import app.ui.theme.ProvideContent
import app.util.ActivityUtils
import com.bumble.appyx.navigation.integration.NodeHost
import com.bumble.appyx.navigation.platform.AndroidLifecycle

/**
 * The recent-search activity's content: its node tree (RootSearchNode, built by
 * RecentSearchNodeFactory) in the app's theme. Back, once no node takes it, goes to [onBack].
 */
@Composable
fun ManageRecentSearches(onBack: () -> Unit) {
    val activity = ActivityUtils.findActivity(LocalContext.current) as RecentSearchActivity
    BackHandler(onBack = onBack)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    ProvideContent(false) {
        NodeHost(
            lifecycle = AndroidLifecycle(lifecycle),
            integrationPoint = activity.appyxIntegrationPoint,
            factory = remember(activity) { RecentSearchNodeFactory(activity) },
        )
    }
}
