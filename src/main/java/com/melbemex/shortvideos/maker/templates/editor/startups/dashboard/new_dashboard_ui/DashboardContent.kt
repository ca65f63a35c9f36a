/*
 * Composes the main dashboard screen in Jetpack Compose from state held in the view models and
 * MutableState objects passed to the constructor. Calling the instance builds a column with
 * startup options, an optional divider and a tab body chosen by the bottom-navigation index. It
 * then layers a bottom bar, dialogs, a gift entry point and an AI Magic shortcut inside the same
 * Box. The giftVisible, showFolderPicker and viewType states are also passed to the click handlers
 * and listeners created here, so any writes those handlers make to them recompose this screen.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import actions.ViewModelAction
import actions.ViewModelCallback
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import banners.GiftLoader
import callbacks.ContextCallback
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.PickerAction
import com.melbemex.shortvideos.maker.templates.editor.features.settings.FeedbackScreen
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import common.SectionDivider
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import app.compose.lambdas.debouncedClickable as clickableDebounced
import config.AppConfig
import dimens.scaledDp
import flags.BannerFlags
import handlers.DashboardCallback
import insets.bottomInsetPadding
import app.dashboard.compose.showSegments
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.DashboardViewTypeUpdater
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.SegmentSelectListener
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.StartupOptions
import app.prefs.PreferenceUtils as Preferences
import app.prefs.PurchasePrefs
import app.util.DebugLog
import screens.FolderPickerDialog
import app.dashboard.projects.EditNode
import app.dashboard.projects.ProjectsNode
import app.dashboard.projects.SegmentsContent
import app.theme.ThemeModeDialog
import app.ui.theme.AppTheme

/**
 * Holds no state of its own; every value it shows is read from these view models and shared states
 * during composition.
 */
class DashboardContent(
    val othersUiStateViewModel: OthersUIStateControlsViewModel,
    val dashboardViewModel: DashboardViewModel,
    val giftVisible: MutableState<Boolean>,
    val context: Context,
    val showFolderPicker: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
    val segmentsSearchViewModel: SegmentsSearchViewModel,
    val viewType: MutableState<String>

) {
    /**
     * Compose tracks each .value or .intValue read in this body, so a change to the bottom-nav
     * index, search flag, category key, segments or gift flags recomposes it.
     */
    @Composable
    operator fun invoke() {
        // Both locals are state holders rather than values, so the later reads of intValue and
        // value are what subscribe this composable.
        val selectedIndex = othersUiStateViewModel.bottomNavIndex
        val isSearchActive = othersUiStateViewModel.isSearchActive

        Box {
            Column {
                // Keyed on context, so the same callback instance is reused across recompositions
                // until the context changes.
                StartupOptions(remember(context) { ContextCallback(context, 1) })
                // Logged once, on the first composition only
                remember {
                    StartupTraceLog.logStep("NewTopActionBar composed", false)
                    // The 0 only gives remember a value to store; the logging call is the side
                    // effect.
                    0
                }

                // While search is inactive, this branch adds the divider with spacing and writes
                // -1 to selectedCategoryIndex each time it composes.
                if (!isSearchActive.value) {
                    VerticalSpace(scaledDp(3))
                    dashboardViewModel.selectedCategoryIndex = -1
                    SectionDivider()
                    VerticalSpace(scaledDp(3))
                }

                // weight(1f) gives this column all the height left after the startup options and
                // the divider.
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(vertical = scaledDp(3))
                        .fillMaxSize()
                ) {
                    // Index 0 shows the edit node, 1 the segments view, 2 the projects view; any
                    // other index shows only spacing.
                    when (selectedIndex.intValue) {
                        0 -> {
                            EditNode(othersUiStateViewModel)
                        }

                        1 -> {
                            // Runs on every recomposition of tab 1, not once.
                            DebugLog.logKmp("viewType = ${viewType.value}, dashboard = ${dashboardViewModel.categoryViewKey.value}")
                            // collectAsState subscribes to the segments flow; the value may be
                            // null or empty, which the next check handles.
                            val segments = dashboardViewModel.segments.collectAsState().value
                            // showSegments needs at least one segment, but SegmentsContent below
                            // is composed whether or not segments exist.
                            if (!segments.isNullOrEmpty()) {
                                showSegments(
                                    context,
                                    isSearchActive.value,
                                    dashboardViewModel,
                                    othersUiStateViewModel,
                                    remember(dashboardViewModel) {
                                        // viewType is not a remember key; the updater keeps the
                                        // same MutableState object, so it still sees later changes
                                        // to its value.
                                        DashboardViewTypeUpdater(dashboardViewModel, viewType)
                                    },
                                    remember(dashboardViewModel, segmentsSearchViewModel) {
                                        SegmentSelectListener(viewType, dashboardViewModel, segmentsSearchViewModel)
                                    }
                                )
                            }
                            SegmentsContent(
                                segmentsSearchViewModel,
                                dashboardViewModel,
                                othersUiStateViewModel,
                                dashboardViewModel.categoryViewKey.value,
                                remember(dashboardViewModel) { DashboardCallback(dashboardViewModel, 2) },
                                remember(dashboardViewModel) { ViewModelCallback(dashboardViewModel, 2) }
                            )
                        }

                        2 -> {
                            ProjectsNode()
                        }

                        else -> {
                            // Defaults to an empty string; the safe call below also covers a null
                            // result.
                            val content = Preferences.getString(context, "in_app_dashboard_gift", "")
                            // For a non-null value, a non-empty string with no purchase gives an
                            // 84 spacer, otherwise 38; for example, an empty string gives 38.
                            val spaced = content?.let {
                                if (it != "" && !PurchasePrefs.getInstance(context).isPurchased()) {
                                    VerticalSpace(scaledDp(84))
                                } else {
                                    VerticalSpace(scaledDp(38))
                                }
                            }
                            // When content is null, let is skipped and spaced is null, so this
                            // fallback adds 100 then 38 if gifts are enabled, or just 38.
                            if (spaced == null) {
                                if (AppConfig.isGiftEnabled) {
                                    VerticalSpace(scaledDp(100))
                                }
                                VerticalSpace(scaledDp(38))
                            }
                        }
                    }
                }
            }
            // Has no key, so it logs the tab index from the first composition only; later tab
            // switches are not logged.
            remember {
                StartupTraceLog.logStep("tab ${selectedIndex.intValue} content composed", false)
                0
            }

            // Bottom navigation bar
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                if (BannerFlags.collapsed.value || BannerFlags.expanded.value || BannerFlags.pinned) {
                    isSearchActive.value
                }
                // Bottom padding by the system inset keeps the 44-high bar above the navigation
                // area, and the surface colour fills it edge to edge.
                Box(
                    modifier = Modifier
                        .padding(bottom = bottomInsetPadding())
                        .height(scaledDp(44))
                        .align(Alignment.TopCenter)
                        .background(AppTheme.colors().surface, RectangleShape)
                        .fillMaxWidth()
                ) {
                    NewBottomNavBar()
                }
            }
            remember {
                // Logged once, like the other unkeyed remember blocks.
                StartupTraceLog.logStep("bottom nav + collapsible native composed", false)
                0
            }

            // The dialog stays composed while isSortOpen is true; the remembered action is rebuilt
            // only if the view model changes.
            if (othersUiStateViewModel.isSortOpen.value) {
                ThemeModeDialog(remember(othersUiStateViewModel) { ViewModelAction(othersUiStateViewModel, 1) })
            }

            // Gift entry point, only on the first tab's category and template views
            if (selectedIndex.intValue == 0 && (dashboardViewModel.categoryViewKey.value == "category_view" ||
                        dashboardViewModel.categoryViewKey.value == "template_view")) {
                // The banner images show only while giftVisible is false; both handlers get
                // giftVisible, so they can change which branch runs next.
                if (AppConfig.isGiftEnabled && !giftVisible.value) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = scaledDp(6), end = scaledDp(6), bottom = scaledDp(56))
                    ) {
                        // The image fills the width and uses a debounced click, so rapid repeated
                        // taps do not each fire the handler.
                        Image(
                            painter = painterResource(2131231491),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickableDebounced(
                                    onClick = remember(settingsViewModel, context) {
                                        OnGiftImageClick(settingsViewModel, giftVisible, context)
                                    }
                                )
                        )
                        // Aligned to the top-right corner of the banner box, with 4 of its 26 used
                        // as padding around the icon.
                        Image(
                            painter = painterResource(2131231495),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(scaledDp(26))
                                .padding(scaledDp(4))
                                .clickableDebounced(
                                    onClick = remember(context) { OnGiftClose(context, giftVisible) }
                                )
                        )
                    }
                } else {
                    // Same preference and purchase check as the default tab branch, reached when
                    // gifts are disabled or giftVisible is true.
                    val content = Preferences.getString(context, "in_app_dashboard_gift", "")
                    if (content != null && content != "" && !PurchasePrefs.getInstance(context).isPurchased()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = scaledDp(32), end = scaledDp(32), bottom = scaledDp(56))
                        ) {
                            // Called directly during composition, so it runs again each time this
                            // branch recomposes.
                            GiftLoader.load(context, "dashboard_gift", AppConfig.giftAdId, null)
                        }
                    }
                }
            }

            if (showFolderPicker.value) {
                // The picker action and dismiss handler are remembered on both view models, so
                // they survive recompositions while the dialog is open.
                FolderPickerDialog(
                    context,
                    othersUiStateViewModel,
                    remember(dashboardViewModel, othersUiStateViewModel) {
                        PickerAction(1, dashboardViewModel, viewType, othersUiStateViewModel)
                    },
                    remember(dashboardViewModel, othersUiStateViewModel) {
                        OnFolderPickerDismiss(dashboardViewModel, othersUiStateViewModel)
                    }
                )
            }

            if (settingsViewModel.isHapticsOn.value) {
                // Composed only while the haptics setting in settingsViewModel is on.
                FeedbackScreen.Content()
            }

            // "AI Magic" shortcut button on the dashboard tab
            if (selectedIndex.intValue == 1) {
                // A second subscription to the same segments flow, used only for the shortcut
                // button.
                val segmentsState = dashboardViewModel.segments.collectAsState()
                // Picks the first segment whose name contains "AI Magic" with case-sensitive
                // matching; null names fail the == true test. For names ["Trending", null, "New AI
                // Magic"] it picks the third.
                val aiMagicSegment = segmentsState.value?.firstOrNull {
                    it.name?.contains("AI Magic", false) == true
                }
                // The button is hidden when that segment is already the selected one, compared
                // with equals.
                if (aiMagicSegment != null && segmentsSearchViewModel.selectedSegment.value != aiMagicSegment) {
                    if (BannerFlags.collapsed.value || BannerFlags.expanded.value || BannerFlags.pinned) {
                        isSearchActive.value
                    }
                    // Added to the 56 bottom padding so the button stays above the bar; with an
                    // inset of 24.dp the padding is scaledDp(56) plus 24.dp.
                    val bottomInset = bottomInsetPadding()
                    // The button is drawn only while an item index is set, with -1 meaning none.
                    if (othersUiStateViewModel.activeItemIndex.intValue != -1) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = scaledDp(16), bottom = scaledDp(56) + bottomInset)
                                .size(scaledDp(48))
                                .zIndex(2.0f)
                                .clickableDebounced(
                                    onClick = remember(
                                        othersUiStateViewModel,
                                        aiMagicSegment,
                                        segmentsState,
                                        dashboardViewModel,
                                        segmentsSearchViewModel,
                                        context
                                    ) {
                                        // The remember keys include the found segment and the
                                        // state holder, so the handler is rebuilt when a different
                                        // AI Magic segment is found.
                                        OnAiMagicClick(
                                            othersUiStateViewModel,
                                            aiMagicSegment,
                                            dashboardViewModel,
                                            segmentsSearchViewModel,
                                            context,
                                            segmentsState
                                        )
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(if (AppTheme.isDark) 2131231296 else 2131231295),
                                contentDescription = "AI Magic"
                            )
                        }
                    }
                }
            } else {
                // Logs the selected segment on every recomposition while tab 1 is not selected.
                DebugLog.write("Segment_LOG", "searched:${segmentsSearchViewModel.selectedSegment.value}")
            }
        }
    }
}
