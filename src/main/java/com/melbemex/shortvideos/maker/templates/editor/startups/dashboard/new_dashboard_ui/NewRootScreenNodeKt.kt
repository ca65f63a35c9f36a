/*
 * Builds the dashboard root composable and the helpers it uses to load data, show a loading card
 * and open other screens. NewRootScreenNode takes shared view models from SharedStates and keeps a
 * few remembered UI states. On first composition, and each time handshakeDone changes, it calls
 * swipeRefreshCoroutine. That call either raises showHandshake, which brings Handshakes into the
 * composition, or calls fetchAll3 to load categories, video frames and filters in parallel.
 * Pull-to-refresh goes through DashboardRefreshAction with the same two handshake flags, and the
 * refreshing flow of DashboardViewModel drives the indicator.
 */
@file:JvmName("NewRootScreenNodeKt")

package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.CreateVideoBottomSheet
import app.startup.Handshakes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import app.remotes.Remotes
import app.defaults.SharedStates
import app.util.DebugLog
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.nativead.NativeAdRegistry
import app.nativead.cardStyle
import dimens.scaledDp
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity

@Composable
fun NewRootScreenNode(dashboardViewModel: DashboardViewModel) {
    val context = LocalContext.current

    // logged only when this node first enters the composition
    remember {
        // The 0 only gives remember a value to store; nothing reads it.
        StartupTraceLog.logStep("RootScreenNode start", false)
        0
    }

    // The flag is read on every composition; if it later turns false, the effect leaves the
    // composition and its dispose runs.
    if (Remotes.remoteFlagEnabled) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner: a new owner first disposes the old observer and job, then
        // registers a fresh pair.
        DisposableEffect(lifecycleOwner) {
            // A ref rather than a local val, so the observer and LifecycleDisposable share one
            // slot; it starts null, so a dispose before any job is stored cancels nothing.
            val preloadJob = Ref.ObjectRef<Job?>().also { ref -> ref.element = null }
            val observer = DashboardResumeObserver(preloadJob, context)
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleDisposable(preloadJob, lifecycleOwner, observer)
        }
    }

    var globalViewModel: GeneralViewModel = SharedStates.LocalGeneralViewModel.current
    var segmentsSearchViewModel: SegmentsSearchViewModel = SharedStates.LocalSegmentsSearchViewModel.current
    var stateControl: OthersUIStateControlsViewModel = SharedStates.LocalOthersUIStateControlsViewModel.current
    var handshakeViewModel: HandshakeViewModel = SharedStates.LocalHandshakeViewModel.current
    var fileSelectionViewModel: PelroLioSelectionViewModel = SharedStates.LocalPelroLioSelectionViewModel.current
    var uiStateControlsViewModel: UIStateControlsViewModel = SharedStates.LocalUIStateControlsViewModel.current
    var progressViewModel: SettingsViewModel = SharedStates.LocalSettingsViewModel.current
    val refreshing by dashboardViewModel.refreshing.collectAsState()

    // Copied from the view model on first composition only; later changes to
    // dashboardViewModel.categoryViewKey are not seen unless written into this state.
    val categoryViewKey = remember { mutableStateOf(dashboardViewModel.categoryViewKey.value) }
    // Holds the state object stateControl had at first composition; a different stateControl later
    // would not replace it.
    val filtersDialogOpen = remember { stateControl.isFilterOpen }
    var fabMenuExpanded = remember { stateControl.isExpanded }
    // Read from preferences once, when the node enters composition, with false when the key was
    // never written.
    var ambassadorBannerClosed = remember { mutableStateOf(
        context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).getBoolean("ambassador_banner_closed", false)) }

    // The sheet stays composed only while the expanded flag is true; clearing the flag removes it.
    if (fabMenuExpanded.value) {
        CreateVideoBottomSheet(
            "dashboard_bottom",
            context,
            remember(stateControl, uiStateControlsViewModel, fileSelectionViewModel, context) {
                // Remembered by its four inputs, so recompositions reuse one handler and a change
                // in any of them builds a new one.
                DashboardResultHandler(
                    stateControl,
                    uiStateControlsViewModel,
                    fileSelectionViewModel,
                    context
                )
            }
        )
    }

    //handle handshake trigger
    val showHandshake = remember { mutableStateOf(false) }
    val handshakeDone = remember { mutableStateOf(false) }
    // Set true by swipeRefreshCoroutine when no access token is stored; Handshakes is composed on
    // every recomposition while it stays true.
    if (showHandshake.value) {
        DebugLog.logKmp("call for handshake...")
        Handshakes(
            remember(dashboardViewModel, globalViewModel) {
                // Keyed only on the two view models; the handshake flags are remembered once, so
                // the handler always gets the same two state objects.
                DashboardValueChangeHandler(
                    showHandshake,
                    handshakeDone,
                    dashboardViewModel,
                    globalViewModel
                )
            }
        )
    }
    // Runs on entry and again whenever handshakeDone changes value. For example, a first run with
    // an empty token sets showHandshake. A later flip of handshakeDone with a token present then
    // reaches fetchAll3, as long as lastSelectedIndex is still -1.
    LaunchedEffect(handshakeDone.value) {
        swipeRefreshCoroutine(dashboardViewModel, showHandshake, globalViewModel)
    }
    // Checked on every composition, so the fetch is requested again on each recomposition until
    // remotesFetched becomes true.
    if (!Remotes.remotesFetched) {
        Remotes.fetchRemoteValues {}
    }

    //main body of the rootScreen
    val pullRefreshState = rememberSwipeRefreshState(isRefreshing = refreshing)
    // The indicator follows dashboardViewModel.refreshing, collected above; onRefresh is
    // remembered by context and stateControl only.
    SwipeRefresh(
        state = pullRefreshState,
        onRefresh = remember(context, stateControl) { DashboardRefreshAction(context, stateControl, showHandshake, handshakeDone) },
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 0.dp, 0.dp, 0.dp),
        //swipe refresh is enabled only while bottom tab 1 is selected
        swipeEnabled = stateControl.bottomNavIndex.intValue == 1,
        content = {
            DashboardContent(
                stateControl,
                dashboardViewModel,
                ambassadorBannerClosed,
                context,
                filtersDialogOpen,
                progressViewModel,
                segmentsSearchViewModel,
                categoryViewKey
            ).invoke()
        }
    )
}

/**
 * Returns at once. It launches the three loaders concurrently in a new IO scope that is not tied
 * to any lifecycle, and calledFrom only feeds the log. Because all three are children of one
 * launch, a failure in one cancels the other two.
 */
fun fetchAll3(dashboardViewModel: DashboardViewModel, globalViewModel: GeneralViewModel, calledFrom : String) {
    DebugLog.logKmp("fetchAll() CalledFrom: $calledFrom")
    CoroutineScope(Dispatchers.IO).launch{
        val c = async { categoriesJobCoroutine(dashboardViewModel) }
        val v = async {videoFramesJobCoroutine(globalViewModel)}
        val f = async {filtersJobCoroutine(globalViewModel)}
        c.await(); v.await(); f.await()
    }
}

@Composable
fun LoadingIndicator(padHorizontal : Float = 2f, padVertical : Float = 3f) {
    val context = LocalContext.current
    // animateDpAsState starts at its target, so the card appears at scaledDp(53) directly and
    // animates over 1000 ms only if that target changes later.
    val animatedHeight by animateDpAsState(
        targetValue = scaledDp(53),
        animationSpec = tween(durationMillis = 1000)
    )
    // The empty clickable takes taps on the card so they do not pass through; the padding defaults
    // are 2 dp horizontal and 3 dp vertical.
    Box(Modifier.padding(horizontal = padHorizontal.dp, vertical = padVertical.dp).cardStyle().height(animatedHeight).fillMaxWidth(1f).clickable {}) {
        NativeAdRegistry.showNativeAd(context, Modifier.fillMaxSize())
    }
}

/**
 * Keys are "create", "category", "settings" and "auto_cuts". "create" opens the editor as a non-premium Create
 * project, and "category" tags the source as clips.
 */
fun navigateTo(context: Context, moveTo: String) {
    val intent = when(moveTo) {
        "create" -> Intent(context, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        "category" -> Intent(context, TemplateCategoryActivity::class.java).putExtra("from", "clips")
        "settings" -> Intent(context, SettingsActivity::class.java)
        "auto_cuts" -> Intent(context, AutoCutsActivity::class.java)
        else -> {
             null
        }
    }
    // Any other key opens nothing.
    if (intent == null) return
    if (moveTo == "create") context.startActivity(intent) else context.startActivity(intent)
}
