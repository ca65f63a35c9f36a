/*
 * Builds the dashboard screen as one composable body that Compose calls with a composer and change
 * flags. It emits a root box whose first child is a column: top bar, optional message, a weighted
 * content area chosen by the selected tab, then bottom spacing. Overlays follow in the same box
 * and therefore draw above the column: bottom bar, theme dialog, gift image or promo banner, promo
 * dialog, feedback screen and the floating "AI Magic" button. All state comes from the
 * constructor's view models and MutableState holders, and reading them here ties recomposition to
 * their changes. Callback objects live in composer slots and are rebuilt only when their captured
 * instances change. Every opened group and node must be closed in the same order.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import actions.PromoDismissAction
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import clicks.GiftClickAction
import com.melbemex.shortvideos.maker.templates.editor.features.settings.FeedbackScreen
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import dialogs.ThemeDialogs
import dimens.PixelMath
import dismiss.GiftCloseAction
import flags.LayoutFlags
import insets.InsetValues
import app.util.DebugLog
import editor.models.Segment
import panels.ProjectsPanel
import panels.PromoDialog
import app.dashboard.projects.SegmentsPanel
import prefs.PremiumStatus
import prefs.Prefs
import promo.PromoBanner
import app.remotes.Remotes
import segments.SegmentsBar
import app.ui.theme.AppTheme
import uikit.ComposeHelpers

/**
 * Holds everything the screen body reads or hands to callbacks. The three MutableState fields are
 * shared with the callback objects built below, so a callback that writes one of them causes this
 * body to recompose. Examples are GiftCloseAction writing giftDismissedState and
 * DashboardViewTypeUpdater receiving viewTypeState.
 */
class DashboardScreenContent(
    val othersUiStateControlsViewModel: OthersUIStateControlsViewModel,
    val dashboardViewModel: DashboardViewModel,
    val giftDismissedState: MutableState<Boolean>,
    val context: Context,
    val promoVisibleState: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
    val segmentsSearchViewModel: SegmentsSearchViewModel,
    val viewTypeState: MutableState<String>,
) : Function2<Composer, Int, Unit> {
    /**
     * Emits the whole screen on each call. Node creation, remembered values and replace groups are
     * positional, so on recomposition the composer matches each call to the slot it filled last
     * time. Adding, removing or reordering any call inside a branch shifts those slots unless the
     * branch has its own replace group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no parameter change. In that
        // case the composer may skip, and the else branch reuses the previous output. Any other
        // value, or a composer that cannot skip, runs the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Root box holding the dashboard column and the overlays
            val rootPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val rootKeyHash = composer.compositeKeyHashCode.hashCode()
            val rootLocalMap = composer.currentCompositionLocalMap
            val rootModifier = composer.materializeModifier(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Each node follows the same sequence: a new node is created on first insertion and
            // the existing node is reused afterward. Then the measure policy, composition locals,
            // key hash and modifier are written. Each startReusableNode must be matched by an
            // endNode. This one is matched by the final endNode before the skip branch.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rootPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rootLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(rootKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
            Updater<ComposeUiNode>(composer).set(rootModifier, ComposeUiNode.SetModifier)

            // Outer column
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 6)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The outer column is opened here and closed by the second of the two consecutive
            // endNode calls after the bottom spacing.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

            // The link opener is remembered and rebuilt only when the context instance changes.
            // This keeps the top bar from receiving a new lambda on every recomposition.
            val linkCallbackChanged = composer.changedInstance(context)
            var linkOpenerType = composer.rememberedValue()
            if (linkCallbackChanged || linkOpenerType === Composer.Empty) {
                linkOpenerType = LinkOpenerCallback(context)
                composer.updateRememberedValue(linkOpenerType)
            }
            DashboardTopBar.Content(linkOpenerType as LinkOpenerCallback, composer, 0)
            ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(4, composer, 6), composer, 0)

            // Reading isLoading subscribes this scope, so a change in loading adds or removes the
            // spacers and message. Each outcome has its own replace group, which keeps slot
            // positions stable.
            val isLoading = othersUiStateControlsViewModel.isLoading.value
            if (!isLoading) {
                composer.startReplaceGroup(1940535092)
                ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(3, composer, 6), composer, 0)
                // Each composition that runs while not loading sets categoryViewKey back to -1 as
                // a side effect.
                dashboardViewModel.categoryViewKey = -1
                ComposeHelpers.showMessageText(composer, 0)
                ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(3, composer, 6), composer, 0)
            } else {
                composer.startReplaceGroup(1931692900)
            }
            composer.endReplaceGroup()

            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weighted content column filling the remaining space
            val contentModifier = LayoutWeightElement(1.0f, true)
                .padding(vertical = PixelMath.scaledDpInt(3, composer, 6))
                .fillMaxSize()
            val contentPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val contentKeyHash = composer.compositeKeyHashCode.hashCode()
            val contentLocalMap = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materializeModifier(contentModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(contentKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
            Updater<ComposeUiNode>(composer).set(contentMaterialized, ComposeUiNode.SetModifier)

            // Tab 0 shows the segments bar and segments panel. Tab 2 shows the projects node. Any
            // other tab leaves the content column empty.
            val selectedTab = othersUiStateControlsViewModel.selectedTab.intValue
            if (selectedTab == 0) {
                composer.startReplaceGroup(1909200005)
                val viewType = viewTypeState.value
                val dashboardView = dashboardViewModel.selectedIndex.value
                DebugLog.logKmp("viewType = $viewType, dashboard = $dashboardView")
                // The segments are collected from miniTemplates as Compose state, so each new
                // emission recomposes this branch. A null or empty list skips the segments bar but
                // still shows the segments panel below.
                val segments = collectAsState(dashboardViewModel.miniTemplates, composer, 0).value
                if (segments != null && segments.isNotEmpty()) {
                    composer.startReplaceGroup(1909361267)
                    val loading = othersUiStateControlsViewModel.isLoading.value
                    // Both callbacks are kept in consecutive remembered slots. The view-type
                    // updater depends only on dashboardViewModel, while the click listener also
                    // depends on segmentsSearchViewModel.
                    val viewTypeSetterChanged = composer.changedInstance(dashboardViewModel)
                    var viewTypeSetter = composer.rememberedValue()
                    if (viewTypeSetterChanged || viewTypeSetter === Composer.Empty) {
                        viewTypeSetter = DashboardViewTypeUpdater(dashboardViewModel, viewTypeState)
                        composer.updateRememberedValue(viewTypeSetter)
                    }
                    // The non-short-circuit or makes both changedInstance calls run every time.
                    // Each call reads and updates its own slot, so skipping one would misalign
                    // later slots.
                    val segmentClickChanged =
                        composer.changedInstance(dashboardViewModel) or composer.changedInstance(segmentsSearchViewModel)
                    var segmentClickHandler = composer.rememberedValue()
                    if (segmentClickChanged || segmentClickHandler === Composer.Empty) {
                        segmentClickHandler = SegmentSelectListener(viewTypeState, dashboardViewModel, segmentsSearchViewModel)
                        composer.updateRememberedValue(segmentClickHandler)
                    }
                    SegmentsBar.showSegments(
                        context,
                        loading,
                        dashboardViewModel,
                        othersUiStateControlsViewModel,
                        viewTypeSetter as DashboardViewTypeUpdater,
                        segmentClickHandler as SegmentSelectListener,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1899762830)
                    composer.endReplaceGroup()
                }
                composer.startReplaceGroup(1899762830)
                composer.endReplaceGroup()

                // The selected view is passed as a plain value, so the panel receives the current
                // selectedIndex on each recomposition of this branch. PaidEventHandler and
                // LabeledToggleComposer are each remembered against dashboardViewModel.
                val selectedView = dashboardViewModel.selectedIndex.value
                val viewTypeGetterChanged = composer.changedInstance(dashboardViewModel)
                var viewTypeGetter = composer.rememberedValue()
                if (viewTypeGetterChanged || viewTypeGetter === Composer.Empty) {
                    viewTypeGetter = PaidEventHandler(dashboardViewModel, 0)
                    composer.updateRememberedValue(viewTypeGetter)
                }
                val pickerTriggerChanged = composer.changedInstance(dashboardViewModel)
                var pickerTrigger = composer.rememberedValue()
                if (pickerTriggerChanged || pickerTrigger === Composer.Empty) {
                    pickerTrigger = LabeledToggleComposer(dashboardViewModel)
                    composer.updateRememberedValue(pickerTrigger)
                }
                SegmentsPanel.SegmentsContent(
                    segmentsSearchViewModel,
                    dashboardViewModel,
                    othersUiStateControlsViewModel,
                    selectedView,
                    viewTypeGetter as PaidEventHandler,
                    pickerTrigger as LabeledToggleComposer,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                if (othersUiStateControlsViewModel.selectedTab.intValue == 2) {
                    composer.startReplaceGroup(1912594288)
                    ProjectsPanel.ProjectsNode(composer, 0)
                } else {
                    composer.startReplaceGroup(1899762830)
                }
                composer.endReplaceGroup()
            }

            // Bottom spacing depends on whether a gift banner is configured
            val giftPref = Prefs.getString(context, "in_app_dashboard_gift", "")
            val giftSpacing: Unit?
            if (giftPref == null) {
                composer.startReplaceGroup(1912746280)
                composer.endReplaceGroup()
                giftSpacing = null
            } else {
                composer.startReplaceGroup(1912746281)
                // A non-empty preference for a non-premium user reserves 84 scaled units, leaving
                // room for the gift banner. An empty preference or a premium user gets 38.
                if (giftPref != "" && !PremiumStatus.of(context).isPremium()) {
                    composer.startReplaceGroup(-1967804559)
                    ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(84, composer, 6), composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1967714287)
                    ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(38, composer, 6), composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                giftSpacing = Unit
            }
            // giftSpacing is null only when the preference read returned null. In that case,
            // enabled promos add 100 before the fixed 38, giving 138 in total; disabled promos
            // give just 38. When the preference was present, the spacing was already emitted above
            // and this branch adds nothing.
            if (giftSpacing == null) {
                composer.startReplaceGroup(1913039076)
                if (Remotes.isPromoEnabled) {
                    composer.startReplaceGroup(-339918736)
                    ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(100, composer, 6), composer, 0)
                } else {
                    composer.startReplaceGroup(-353261818)
                }
                composer.endReplaceGroup()
                ComposeHelpers.VerticalSpacer(PixelMath.scaledDpInt(38, composer, 6), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(200247141)
                composer.endReplaceGroup()
            }
            // The first endNode closes the weighted content column, and the second closes the
            // outer column.
            composer.endNode()
            composer.endNode()

            // Bottom bar container aligned to the bottom of the root box
            val bottomBoxModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
            val bottomBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val bottomBoxKeyHash = composer.compositeKeyHashCode.hashCode()
            val bottomBoxLocalMap = composer.currentCompositionLocalMap
            val bottomBoxMaterialized = composer.materializeModifier(bottomBoxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(bottomBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(bottomBoxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(bottomBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
            Updater<ComposeUiNode>(composer).set(bottomBoxMaterialized, ComposeUiNode.SetModifier)

            if (LayoutFlags.isBottomBarVisible.value || LayoutFlags.isBannerVisible.value || LayoutFlags.isOverlayShown) {
                othersUiStateControlsViewModel.isLoading.value
            }
            // Modifier order matters here. The bottom padding equals the navigation bar height and
            // comes before the 44-unit height, so the node's total height is 44 plus the inset.
            // The background is applied after the padding, so it covers only the 44-unit bar and
            // not the inset strip. For example, a 24-unit inset gives a 68-unit node with 44 units
            // painted.
            val barModifier = with(BoxScopeInstance) {
                Modifier
                    .padding(bottom = InsetValues.navigationBarHeight(composer, -35597519, 0, composer, 6))
                    .height(PixelMath.scaledDpInt(44, composer, 6))
                    .align(Alignment.TopCenter)
            }.background(AppTheme.colors().background, RectangleShape).fillMaxWidth(1.0f)
            val barPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val barKeyHash = composer.compositeKeyHashCode.hashCode()
            val barLocalMap = composer.currentCompositionLocalMap
            val barMaterialized = composer.materializeModifier(barModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(barPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(barLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(barKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
            Updater<ComposeUiNode>(composer).set(barMaterialized, ComposeUiNode.SetModifier)
            DashboardBottomBar.Content(composer, 0)
            // The first endNode closes the bar node, and the second closes the bottom container.
            // The empty replace group between them keeps a fixed slot in this position.
            composer.endNode()
            composer.startReplaceGroup(-1117497484)
            composer.endReplaceGroup()
            composer.endNode()

            // The theme mode dialog shows only while isSortOpen is true. Its MessageFactory
            // callback is remembered against othersUiStateControlsViewModel.
            if (othersUiStateControlsViewModel.isSortOpen.value) {
                composer.startReplaceGroup(887181479)
                val toggleHandlerChanged = composer.changedInstance(othersUiStateControlsViewModel)
                var toggleHandler = composer.rememberedValue()
                if (toggleHandlerChanged || toggleHandler === Composer.Empty) {
                    toggleHandler = MessageFactory(othersUiStateControlsViewModel)
                    composer.updateRememberedValue(toggleHandler)
                }
                ThemeDialogs.ThemeModeDialog(toggleHandler as MessageFactory, composer, 0)
            } else {
                composer.startReplaceGroup(872191770)
            }
            composer.endReplaceGroup()

            // Gift overlay shown on the category and template views
            val currentTab = othersUiStateControlsViewModel.selectedTab.intValue
            // Gift content appears only on tab 0 when selectedIndex is exactly "category_view" or
            // "template_view". Every other tab or view takes the empty group at the end of this
            // block.
            if (currentTab == 0 && (dashboardViewModel.selectedIndex.value == "category_view" ||
                        dashboardViewModel.selectedIndex.value == "template_view")
            ) {
                composer.startReplaceGroup(887582123)
                // The clickable gift image, with its close button, is used only when promos are
                // enabled and the gift has not been dismissed. Otherwise the code falls back to
                // the preference-driven promo banner.
                if (Remotes.isPromoEnabled && !giftDismissedState.value) {
                    composer.startReplaceGroup(887657515)
                    // The gift box sits at the bottom center with 6 scaled units of side padding.
                    // Its 56-unit bottom padding lifts it above the area used by the bottom bar.
                    val giftModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
                        .padding(
                            start = PixelMath.scaledDpInt(6, composer, 6),
                            end = PixelMath.scaledDpInt(6, composer, 6),
                            bottom = PixelMath.scaledDpInt(56, composer, 6)
                        )
                    val giftPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val giftKeyHash = composer.compositeKeyHashCode.hashCode()
                    val giftLocalMap = composer.currentCompositionLocalMap
                    val giftMaterialized = composer.materializeModifier(giftModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(giftPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(giftLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(giftKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
                    Updater<ComposeUiNode>(composer).set(giftMaterialized, ComposeUiNode.SetModifier)

                    val giftPainter = painterResource(2131231491, composer, 0)
                    val giftImageModifier = Modifier.fillMaxWidth(1.0f)
                    // GiftClickAction receives giftDismissedState along with the settings view
                    // model and context. It is rebuilt when either the settings view model or the
                    // context instance changes.
                    val giftClickChanged =
                        composer.changedInstance(settingsViewModel) or composer.changedInstance(context)
                    var giftClick = composer.rememberedValue()
                    if (giftClickChanged || giftClick === Composer.Empty) {
                        giftClick = GiftClickAction(1, giftDismissedState, settingsViewModel, context)
                        composer.updateRememberedValue(giftClick)
                    }
                    Image(
                        giftPainter,
                        null,
                        ComposeHelpers.clickableModifier(giftImageModifier, 0L, giftClick as GiftClickAction, composer, 6, 3),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )

                    val closePainter = painterResource(2131231495, composer, 0)
                    // The close button is pinned to the gift box's top-end corner. Size 26 is
                    // applied before padding 4, so the icon is drawn inside an 18-unit square (26
                    // minus 4 on each side) while the whole 26-unit area stays clickable.
                    val closeModifier = with(BoxScopeInstance) { Modifier.align(Alignment.TopEnd) }
                        .size(PixelMath.scaledDpInt(26, composer, 6))
                        .padding(PixelMath.scaledDpInt(4, composer, 6))
                    val closeClickChanged = composer.changedInstance(context)
                    var closeClick = composer.rememberedValue()
                    // GiftCloseAction holds the same giftDismissedState that is read above. Once
                    // it writes that state, the next composition takes the fallback branch instead
                    // of showing the gift image.
                    if (closeClickChanged || closeClick === Composer.Empty) {
                        closeClick = GiftCloseAction(context, giftDismissedState)
                        composer.updateRememberedValue(closeClick)
                    }
                    Image(
                        closePainter,
                        null,
                        ComposeHelpers.clickableModifier(closeModifier, 0L, closeClick as GiftCloseAction, composer, 0, 3),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )
                    // This endNode closes the gift box, which contains both the gift image and the
                    // close button.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(889346488)
                    // This uses the same preference and the same non-empty, non-premium rule as
                    // the bottom spacing. As a result, the banner appears exactly when 84 units of
                    // bottom space were reserved, in the cases where this preference read matches
                    // the earlier one.
                    val dashboardGift = Prefs.getString(context, "in_app_dashboard_gift", "")
                    if (dashboardGift == null) {
                        composer.startReplaceGroup(889346487)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(889346488)
                        if (dashboardGift != "" && !PremiumStatus.of(context).isPremium()) {
                            composer.startReplaceGroup(10184821)
                            // The banner box uses wider side padding of 32 scaled units but the
                            // same 56-unit bottom offset as the gift image.
                            val bannerModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
                                .padding(
                                    start = PixelMath.scaledDpInt(32, composer, 6),
                                    end = PixelMath.scaledDpInt(32, composer, 6),
                                    bottom = PixelMath.scaledDpInt(56, composer, 6)
                                )
                            val bannerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val bannerKeyHash = composer.compositeKeyHashCode.hashCode()
                            val bannerLocalMap = composer.currentCompositionLocalMap
                            val bannerMaterialized = composer.materializeModifier(bannerModifier)
                            if (composer.applier !is Applier<*>) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(ComposeUiNode.Constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(bannerPolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(bannerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                            Updater<ComposeUiNode>(composer).set(bannerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
                            Updater<ComposeUiNode>(composer).set(bannerMaterialized, ComposeUiNode.SetModifier)
                            // The banner is shown with the "dashboard_gift" tag and the remote
                            // gift configuration, inside the banner box. That box is closed right
                            // after.
                            PromoBanner.show(context, "dashboard_gift", Remotes.dashboardGiftConfig, null)
                            composer.endNode()
                        } else {
                            composer.startReplaceGroup(-7060510)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(872191770)
            }
            composer.endReplaceGroup()

            // The promo dialog is shown while promoVisibleState is true. Its dismiss action and
            // view-type callback are both rebuilt when either the dashboard view model or the
            // UI-state view model changes.
            if (promoVisibleState.value) {
                composer.startReplaceGroup(889967976)
                val dismissChanged =
                    composer.changedInstance(dashboardViewModel) or composer.changedInstance(othersUiStateControlsViewModel)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === Composer.Empty) {
                    dismissAction = PromoDismissAction(2, dashboardViewModel, viewTypeState, othersUiStateControlsViewModel)
                    composer.updateRememberedValue(dismissAction)
                }
                val candidateChanged =
                    composer.changedInstance(dashboardViewModel) or composer.changedInstance(othersUiStateControlsViewModel)
                var candidate = composer.rememberedValue()
                if (candidateChanged || candidate === Composer.Empty) {
                    candidate = ViewTypeCallback(0, dashboardViewModel, othersUiStateControlsViewModel)
                    composer.updateRememberedValue(candidate)
                }
                PromoDialog.Show(
                    context,
                    othersUiStateControlsViewModel,
                    dismissAction as PromoDismissAction,
                    candidate as ViewTypeCallback,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(872191770)
            }
            composer.endReplaceGroup()

            // The feedback screen overlays everything emitted before it whenever showFeedback is
            // true.
            if (settingsViewModel.showFeedback.value) {
                composer.startReplaceGroup(890607909)
                FeedbackScreen.Content(composer, 0)
            } else {
                composer.startReplaceGroup(872191770)
            }
            composer.endReplaceGroup()

            // Floating "AI Magic" button for the matching segment
            if (othersUiStateControlsViewModel.selectedTab.intValue == 0) {
                composer.startReplaceGroup(890829094)
                // This is a second collection of miniTemplates, kept as a State object. The state
                // itself, not just its value, is passed to the click handler and included in the
                // change check below.
                val segmentsState = collectAsState(dashboardViewModel.miniTemplates, composer, 0)
                val segments = segmentsState.value
                // The match is case-sensitive and takes the first segment whose name contains "AI
                // Magic". Segments with a null name are skipped. For example, names "Trending" and
                // "AI Magic Effects" select the second segment. If there is no match, the button
                // is not shown.
                val aiMagicSegment: Segment? = segments?.firstOrNull {
                    val name = it.name
                    name != null && name.contains("AI Magic", false)
                }
                // The button is hidden while the matching segment is already the selected search
                // segment. This means it only offers a switch to that segment.
                if (aiMagicSegment != null && segmentsSearchViewModel.selectedSegment.value != aiMagicSegment) {
                    composer.startReplaceGroup(891208255)
                    if (LayoutFlags.isBottomBarVisible.value || LayoutFlags.isBannerVisible.value || LayoutFlags.isOverlayShown) {
                        othersUiStateControlsViewModel.isLoading.value
                    }
                    val navigationInset = InsetValues.navigationBarHeight(composer, 1829873771, 0, composer, 6)
                    // A selectedPosition of -1 hides the button even when a matching segment
                    // exists.
                    if (othersUiStateControlsViewModel.selectedPosition.intValue != -1) {
                        composer.startReplaceGroup(891662250)
                        val alignedModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomEnd) }
                        // The bottom offset adds the navigation bar inset to 56 scaled units,
                        // keeping the button above both the bar area and the system navigation.
                        // For example, 56 plus a 24-unit inset gives 80.
                        val bottomPadding = PixelMath.scaledDpInt(56, composer, 6) + navigationInset
                        val fabModifier = alignedModifier
                            .padding(end = PixelMath.scaledDpInt(16, composer, 6), bottom = bottomPadding)
                            .size(PixelMath.scaledDpInt(48, composer, 6))
                            .zIndex(2.0f)
                        // All six checks run on every pass because or does not short-circuit. Each
                        // check owns a slot, and the handler is rebuilt if any captured input
                        // changes, including the collected state object.
                        val aiMagicClickChanged = composer.changedInstance(othersUiStateControlsViewModel) or
                                composer.changedInstance(aiMagicSegment) or
                                composer.changed(segmentsState) or
                                composer.changedInstance(dashboardViewModel) or
                                composer.changedInstance(segmentsSearchViewModel) or
                                composer.changedInstance(context)
                        var aiMagicClick = composer.rememberedValue()
                        if (aiMagicClickChanged || aiMagicClick === Composer.Empty) {
                            aiMagicClick = AiMagicClickHandler(
                                othersUiStateControlsViewModel,
                                aiMagicSegment,
                                dashboardViewModel,
                                segmentsSearchViewModel,
                                context,
                                segmentsState
                            )
                            composer.updateRememberedValue(aiMagicClick)
                        }
                        val clickableFab = ComposeHelpers.clickableModifier(
                            fabModifier, 0L, aiMagicClick as AiMagicClickHandler, composer, 0, 3
                        )
                        // The button box centers its single child. That child is the
                        // theme-dependent icon, which also carries the "AI Magic" content
                        // description.
                        val fabPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val fabKeyHash = composer.compositeKeyHashCode.hashCode()
                        val fabLocalMap = composer.currentCompositionLocalMap
                        val fabMaterialized = composer.materializeModifier(clickableFab)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(fabPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(fabLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(fabKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredUpdate)
                        Updater<ComposeUiNode>(composer).set(fabMaterialized, ComposeUiNode.SetModifier)
                        Image(
                            painterResource(if (AppTheme.isDarkTheme) 2131231296 else 2131231295, composer, 0),
                            "AI Magic",
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            56,
                            124
                        )
                        // This endNode closes the floating button box. The two group ends that
                        // follow close the inner visibility group and the tab-0 group.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(872191770)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(872191770)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(893901907)
                composer.endReplaceGroup()
                DebugLog.logWithTag("Segment_LOG", "searched:" + segmentsSearchViewModel.selectedSegment.value)
            }
            // This endNode closes the root box opened at the start of the body, after all overlays
            // have been added as its children.
            composer.endNode()
        } else {
            // Skipping keeps the previously emitted tree and remembered callbacks as they are.
            // This path runs only when the change flags say nothing relevant changed.
            composer.skipToGroupEnd()
        }
    }
}
