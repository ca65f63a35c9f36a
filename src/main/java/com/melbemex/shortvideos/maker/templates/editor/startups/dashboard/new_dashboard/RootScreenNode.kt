/*
 * Builds the dashboard root screen and starts its data loads. It gets the shared view models from
 * Koin, shows the create-video sheet when the grid view model asks for it, and wraps the dashboard
 * content in a pull-to-refresh container. A handshake step runs first when no access token is
 * present, and the data fetch follows once a token exists. Swiping and the handshake result both
 * flip one boolean, and that boolean is the key that restarts the fetch effect. A separate helper
 * maps a destination name to an activity launch.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity
import app.api.Constants
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.DashboardContent
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.DashboardResultHandler
import app.remotes.Remotes
import app.startup.Handshakes
import app.util.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun RootScreenNode(dashboardViewModel: DashboardViewModel) {
    val context = LocalContext.current

    // Both flags are read again on every recomposition and are not observed, so a change in
    // Remotes only takes effect on the next recomposition.
    val isRewardedAdsAvailable = Remotes.adsEnabled
    val showBottomSheetRewards = Remotes.rewardsEnabled

    // Observer stays registered for as long as the lifecycle owner is unchanged
    if (showBottomSheetRewards) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, _ -> }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view models.
    val generalViewModel: GeneralViewModel = koinViewModel()
    val mviewModel: SegmentsSearchViewModel = koinViewModel()
    val gridViewModel: OthersUIStateControlsViewModel = koinViewModel()

    val pelroLioSelectionViewModel: PelroLioSelectionViewModel = koinViewModel()
    val uiStateControlsViewModel: UIStateControlsViewModel = koinViewModel()
    val settingsViewModel: SettingsViewModel = koinViewModel()

    val welcomeShown = remember { mutableStateOf(false) }
    val isRefreshing = dashboardViewModel.isRefreshing.collectAsState()
    // Copies the current highlight value once, when first composed, so later changes to
    // dashboardViewModel.highlight do not reach this state.
    val highlight = remember { mutableStateOf(dashboardViewModel.highlight.value) }
    // Keeps the view model's own object rather than a copy, so changes made through gridViewModel
    // are read here through .value.
    val showCreateVideoSheet = remember { gridViewModel.isExpanded }
    val screenState = remember { gridViewModel.isFilterOpen }

    // Read from preferences only on first composition, and false when the key is missing. Later
    // writes to the preference are not picked up while this state is remembered.
    val isClosed: MutableState<Boolean> = remember {
        mutableStateOf(
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .getBoolean("ambassador_banner_closed", false)
        )
    }

    if (showCreateVideoSheet.value) {
        CreateVideoBottomSheet(
            from = "dashboard_bottom",
            context = context,
            onSelected = { moveTo ->
                DashboardResultHandler(gridViewModel, uiStateControlsViewModel, pelroLioSelectionViewModel, context).invoke(moveTo)
            }
        )
    }

    val showBottomSheet = remember { mutableStateOf(false) }
    val isHandshakeTokenEmpty = remember { mutableStateOf(false) }

    // Handshakes is composed only while showBottomSheet is true. Its result callback sets
    // isHandshakeTokenEmpty, which re-runs the effect below.
    if (showBottomSheet.value) {
        DebugLog.logKmp("call for handshake...")
        Handshakes(isSuccess = { isHandshakeTokenEmpty.value = !isHandshakeTokenEmpty.value })
    }

    // The key is a toggle, not a real flag: any flip, whether from a swipe or from the handshake
    // callback, cancels and restarts this block. Work only starts when lastSelectedIndex is -1.
    // For any other index, for example 2, a refresh restarts the effect and does nothing.
    LaunchedEffect(isHandshakeTokenEmpty.value) {
        DebugLog.logKmp("swipe-refresh endingPage = ${dashboardViewModel.lastSelectedIndex}....")
        if (dashboardViewModel.lastSelectedIndex == -1) {
            // With no token the handshake is shown first. Its callback flips the key, the effect
            // runs again and, if a token is then set, goes to fetchAll2.
            if (Constants.accessToken.isEmpty()) {
                DebugLog.logKmp("Handshake Token missing on RootScreen, triggering handshake...")
                showBottomSheet.value = true
            } else {
                fetchAll2(dashboardViewModel, generalViewModel, "swipe-refresh")
            }
        }
    }

    if (!isRewardedAdsAvailable) {
        Remotes.fetchRemoteValues {
        }
    }

    // Pull to Refresh
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing.value),
        onRefresh = {
            DebugLog.logKmp("swiped")
            isHandshakeTokenEmpty.value = !isHandshakeTokenEmpty.value
        },
        modifier = Modifier.fillMaxSize().padding(0.dp, 0.dp, 0.dp, 0.dp),
        content = {
            DashboardContent(
                gridViewModel,
                dashboardViewModel,
                isClosed,
                context,
                screenState,
                settingsViewModel,
                mviewModel,
                highlight
            ).invoke()
        }
    )
}

/**
 * Runs on a new IO scope that is not tied to the composition, so leaving the screen does not
 * cancel it. Callers cannot wait for it either, because the launched Job is not returned.
 */
fun fetchAll2(
    dashboardViewModel: DashboardViewModel,
    generalViewModel: GeneralViewModel,
    fromWhere: String
) {
    DebugLog.logKmp("fetchAll() CalledFrom: $fromWhere")
    // The three async blocks run at the same time. Awaiting them in order does not put them in
    // sequence, and it only ends the outer job once all three are done. Under structured
    // concurrency, an exception in any one of them cancels the others and the outer job.
    CoroutineScope(Dispatchers.IO).launch {
        val categoriesJob = async {
            DebugLog.writeDebug("API_TIME_LOG", "Task: Data fetch started. from RootScreenNode")
            dashboardViewModel.refreshCategories(true).join()
        }
        val videoFramesJob = async {
            generalViewModel.downloadAssets().join()
        }
        val filtersJob = async {
            generalViewModel.loadAssets().join()
        }
        categoriesJob.await()
        videoFramesJob.await()
        filtersJob.await()
    }
}

/**
 * Unknown destinations give no intent, so nothing is launched. For example, "create" opens
 * VideoEditingActivity with videoProjectType "Create" and isPremium false, and "category" opens
 * TemplateCategoryActivity with from set to "clips".
 */
fun navigateTo(context: Context, moveTo: String) {
    val intent = when (moveTo) {
        "create" -> {
            Intent(
                context,
                VideoEditingActivity::class.java
            )
                .putExtra("videoProjectType", "Create")
                .putExtra("isPremium", false)
        }

        "category" -> {
            Intent(context, TemplateCategoryActivity::class.java).putExtra("from", "clips")
        }

        "settings" -> {
            Intent(context, SettingsActivity::class.java)
        }

        "auto_cuts" -> {
            Intent(context, AutoCutsActivity::class.java)
        }

        else -> null
    }
    if (intent != null) context.startActivity(intent)
}
