package app.deeplink.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import org.koin.androidx.compose.koinViewModel

/**
 * Content of the deep-link screen: starts the template fetch (or onboarding when no template id
 * is pending) and shows MainScreenContent with the fetch state, a pager over the fetched template
 * and the help flag.
 */
@Composable
fun DeepLinkContent(activity: DeepLinkActivity) {
    val configuration = LocalConfiguration.current
    val templateViewModel: TemplateViewModel = koinViewModel()
    val state = templateViewModel.uiState.collectAsState()
    val othersViewModel: OthersUIStateControlsViewModel = koinViewModel()
    val items = remember { ArrayList<Any?>() }
    val pagerState = rememberPagerState { items.size }
    val helpVisible = remember { mutableStateOf(false) }
    LaunchedEffect(activity) { activity.openDeepLink() }
    AppTheme.ThemedContent(activity, false) {
        MainScreenContent(configuration, activity, state, othersViewModel, items, pagerState, helpVisible)
            .invoke(currentComposer, 0)
    }
}
