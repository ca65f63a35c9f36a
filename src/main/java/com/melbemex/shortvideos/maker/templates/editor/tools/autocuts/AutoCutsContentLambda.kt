/*
 * Builds the auto-cuts editor screen as a hand-written composable body. One outer layout node
 * holds, in order, the toolbar, the preview, a row with the play icon and playback slider, the
 * cuts panel, an optional banner ad, the cutout prompt dialog and, when allowed, the action panel.
 * The class carries the state holders and view models that these children read, and invoke wires
 * them into callbacks cached in the composer's remembered slots. Slots are read strictly in call
 * order, so each rememberedValue or changed call must happen on every pass in the same sequence,
 * and branches that add or drop slots sit inside replace groups.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import activityactions.ActivityAction
import adconfig.AdKeys
import ads.AdUnits
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.q0_2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ActionPanelKt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutPromptController
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutPromptKt
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAdKt
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.AutoCutsToolbarKt
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.PlaybackSliderKt
import composehelpers.ClickModifiers
import composehelpers.NodeUpdaters
import dimens.Dimens
import modifiers.SizeModifiers
import slideractions.SliderStateAction
import stateactions.StateAction
import stateactions.StateClickAction
import stateactions.StateFlagAction
import stateactions.StateValueAction
import app.ui.theme.AppTheme
import toolbaractions.ToolbarStateAction

/**
 * Acts as the composable lambda itself, with the composer and change bits as its two arguments.
 * The fields are only read. The MutableState holders are handed to the callbacks built in invoke,
 * so those callbacks and this body work on the same holder objects.
 */
class AutoCutsContentLambda(
    val activity: AutoCutsActivity,
    val pelroLioViewModel: PelroLioSelectionViewModel,
    val busyState: MutableState<Boolean>,
    val uiStateViewModel: UIStateControlsViewModel,
    val othersUiStateViewModel: OthersUIStateControlsViewModel,
    val segmentsSearchViewModel: SegmentsSearchViewModel,
    val dashboardViewModel: DashboardViewModel,
    val cutoutChoiceState: CutoutPromptController,
    val resultState: MutableState<Any?>,
    val progressState: MutableState<Any?>,
    val errorState: MutableState<Boolean>,
    val compositionState: MutableState<Any?>,
    val previewState: MutableState<Any?>,
    val selectionState: MutableState<Boolean>,
    val pageState: q0_2,
    val sliderState: MutableState<Any?>,
    val pairState: MutableState<Pair<*, *>?>,
    val listState: MutableState<Any?>,
    val countState: q0_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, the caller's marker for
        // unchanged inputs, and shouldExecute also lets the composer skip. Bit 0 is passed as the
        // flags argument, which can force execution.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val fillMaxSize = c1_2.c
            val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.m, composer, 0
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = w0.i_2.c(composer, fillMaxSize)
            val nodeConstructor = U0.g_2.a_2.b_4
            // Without an applier no node can be emitted, so the pass ends with a
            // NullPointerException before startReusableNode.
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // On the first pass (inserting) a new node is made with nodeConstructor. On later
            // passes useNode reuses the node already in the tree, and the calls that follow update
            // it. Every startReusableNode here needs a matching endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // These setter objects are read once and reused for the row and the banner box below,
            // which repeat the same create-or-reuse sequence.
            val setMeasurePolicy = U0.g_2.a_2.g_4
            Q1_2.c(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = U0.g_2.a_2.f_4
            Q1_2.c(composer, columnLocals, setCompositionLocals)
            val setKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, columnKeyHash, setKeyHash)
            val applyDeferred = U0.g_2.a_2.k
            Q1_2.b(composer, applyDeferred)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, columnModifier, setModifier)

            // Each callback below is cached in the next remembered slot. Composer.Empty in that
            // slot means this is the first pass, so the callback is built then and kept
            // afterwards.
            val activity = this.activity
            val activityChanged = composer.changed(activity)
            var activityActionValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The action is also rebuilt when the activity instance differs from the one recorded
            // on the last pass, so it never keeps an old activity.
            if (activityChanged || activityActionValue === empty) {
                activityActionValue = ActivityAction(activity, 6)
                composer.updateRememberedValue(activityActionValue)
            }
            val onActivityAction = activityActionValue as Function0<*>
            // Each changed call compares against and records into its own slot, so this second
            // check tracks the activity separately for the select callback.
            val activityChangedForSelect = composer.changed(activity)
            var selectCallbackValue = composer.rememberedValue()
            val busyState = this.busyState
            if (activityChangedForSelect || selectCallbackValue === empty) {
                selectCallbackValue = ToolbarSelectCallback(activity, busyState)
                composer.updateRememberedValue(selectCallbackValue)
            }
            val onSelect = selectCallbackValue as Function1<*, *>
            // Callbacks cached only on the Empty check keep the holders from the first pass. If
            // resultState or progressState were replaced by new MutableState objects, these
            // actions would still point at the old ones.
            var resultActionValue = composer.rememberedValue()
            val resultState = this.resultState
            if (resultActionValue === empty) {
                resultActionValue = StateAction(resultState, 2)
                composer.updateRememberedValue(resultActionValue)
            }
            val onResultAction = resultActionValue as Function0<*>
            var progressActionValue = composer.rememberedValue()
            val progressState = this.progressState
            if (progressActionValue === empty) {
                progressActionValue = ToolbarStateAction(resultState, progressState)
                composer.updateRememberedValue(progressActionValue)
            }
            val onProgressAction = progressActionValue as Function0<*>
            val uiStateViewModel = this.uiStateViewModel
            // Kotlin's or on Booleans does not short-circuit, so both changed calls run on every
            // pass and the slot count stays the same whether or not the activity changed. Using ||
            // would skip the second call and misalign every later slot.
            val applyChanged = composer.changed(activity) or composer.changed(uiStateViewModel)
            var applyCallbackValue = composer.rememberedValue()
            val errorState = this.errorState
            if (applyChanged || applyCallbackValue === empty) {
                applyCallbackValue = ToolbarApplyCallback(activity, uiStateViewModel, progressState, errorState, resultState)
                composer.updateRememberedValue(applyCallbackValue)
            }
            val onApply = applyCallbackValue as Function0<*>
            val pelroLioViewModel = this.pelroLioViewModel
            // The toolbar gets the activity, the busy flag and the five cached callbacks. The last
            // argument is the change-bit mask for the child.
            AutoCutsToolbarKt.AutoCutsToolbar(
                activity, pelroLioViewModel, busyState, onActivityAction, onSelect, onResultAction,
                onProgressAction, onApply, composer, 1769856
            )
            if (!(1.0f > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero")
            }
            val previewModifier = c1_2.e(androidx.compose.foundation.layout.s0_2(1.0f, true), 1.0f)
            // PreviewContent is a new instance on every pass. It captures the composition,
            // preview, error, selection, page, slider and result holders together with the view
            // models and activity.
            val previewContent = r0.w_2.c(
                -1167349234, composer,
                PreviewContent(
                    compositionState, previewState, pelroLioViewModel, uiStateViewModel, activity,
                    errorState, selectionState, pageState, sliderState, resultState
                )
            )
            androidx.compose.foundation.layout.s_2.a(previewModifier, w0.d_2.a_2.h, false, previewContent, composer, 3120, 4)

            val horizontalPadding = Dimens.scaled(12, composer, 6)
            val verticalPadding = Dimens.scaled(8, composer, 6)
            val modifierCompanion = w0.l_2.a_2.b
            val rowModifier = c1_2.e(I0_2.g(modifierCompanion, horizontalPadding, verticalPadding), 1.0f)
            // This second node, nested in the outer one, holds the play icon and the slider. It is
            // closed by the endNode after PlaybackSlider.
            val rowPolicy = W0_2.a(androidx.compose.foundation.layout.c_2.a, w0.d_2.a_2.k, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = w0.i_2.c(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, rowPolicy, setMeasurePolicy)
            Q1_2.c(composer, rowLocals, setCompositionLocals)
            NodeUpdaters.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
            Q1_2.c(composer, rowMaterialized, setModifier)
            // Reading isPlaying.value here picks the icon on each pass. The click action is built
            // from resultState, not from isPlaying.
            val isPlaying = uiStateViewModel.isPlaying
            val actionPanelVisible = uiStateViewModel.isActionPanelVisible
            // Play/pause icon follows the playing flag
            val playPainter = Z0.b_2.a(if (isPlaying.value) 2131231661 else 2131231662, composer, 0)
            val iconModifier = c1_2.n(
                I0_2.j(modifierCompanion, 0.0f, 0.0f, Dimens.scaled(8, composer, 6), 0.0f, 11),
                Dimens.scaled(28, composer, 6)
            )
            // The click action is cached once and passed through ClickModifiers.debouncedClick
            // with 200L, instead of being attached to the icon directly.
            var playClickValue = composer.rememberedValue()
            if (playClickValue === empty) {
                playClickValue = StateClickAction(resultState, 3)
                composer.updateRememberedValue(playClickValue)
            }
            E.v0_2.a(
                playPainter, null,
                ClickModifiers.debouncedClick(iconModifier, 200L, playClickValue as Function0<*>, composer, 3120, 2),
                null, androidx.compose.ui.layout.j_2.a_2.b, 0.0f, null, composer, 24632, 104
            )
            // The slider gets the length both as a Float and in whole milliseconds: a duration of
            // 3 gives 3.0f and 3000. Any fraction left after multiplying by 1000 is dropped by
            // toInt. totalDurationSeconds is called again on every pass.
            val duration = pelroLioViewModel.totalDurationSeconds()
            val durationValue = duration.toFloat()
            val durationMillis = (duration * 1000).toInt()
            var sliderChangeValue = composer.rememberedValue()
            if (sliderChangeValue === empty) {
                sliderChangeValue = SliderStateAction(resultState, 1)
                composer.updateRememberedValue(sliderChangeValue)
            }
            PlaybackSliderKt.PlaybackSlider(
                uiStateViewModel, durationValue, durationMillis, 0.0f,
                sliderChangeValue as Function1<*, *>, composer, 196656
            )
            // Closes the row node, so the children that follow attach to the outer node again.
            composer.endNode()

            // The panel is flagged busy when either the error flag or the selection flag is set.
            // Both are read on each pass.
            val panelBusy = AutoCutsActivity.readFlag(errorState) || selectionState.value
            val pairState = this.pairState
            val pairValue = pairState.value
            val listState = this.listState
            var listUpdateValue = composer.rememberedValue()
            if (listUpdateValue === empty) {
                listUpdateValue = StateValueAction(listState, 1)
                composer.updateRememberedValue(listUpdateValue)
            }
            val onListUpdate = listUpdateValue as Function1<*, *>
            // This is again a non-short-circuit or, so both slots are consumed on every pass.
            val exportChanged = composer.changed(uiStateViewModel) or composer.changed(activity)
            var exportCallbackValue = composer.rememberedValue()
            if (exportChanged || exportCallbackValue === empty) {
                exportCallbackValue = PanelExportCallback(uiStateViewModel, activity, busyState)
                composer.updateRememberedValue(exportCallbackValue)
            }
            val onExport = exportCallbackValue as Function0<*>
            AutoCutsPanelKt.AutoCutsPanel(
                activity, othersUiStateViewModel, segmentsSearchViewModel, dashboardViewModel, uiStateViewModel,
                panelBusy, onListUpdate, onExport, pairValue, composer, 1572864
            )
            // The dismissed flag lives in a remembered slot. Once set, it hides the banner until
            // this content leaves the composition.
            var bannerDismissedValue = composer.rememberedValue()
            if (bannerDismissedValue === empty) {
                bannerDismissedValue = A1_2.h(false)
                composer.updateRememberedValue(bannerDismissedValue)
            }
            val bannerDismissed = bannerDismissedValue as MutableState<Boolean>
            // The ad unit id is looked up only once. A null result is stored too, and because null
            // is not Composer.Empty, the lookup is not retried on later passes and the banner
            // stays hidden.
            var adUnitIdValue = composer.rememberedValue()
            if (adUnitIdValue === empty) {
                val unitId = AdUnits.unitId(activity, AdKeys.autoCutsBanner)
                composer.updateRememberedValue(unitId)
                adUnitIdValue = unitId
            }
            val adUnitId = adUnitIdValue as String?
            // Banner is shown until dismissed and only when an ad unit is configured
            if (!bannerDismissed.value && adUnitId != null) {
                // The two branches open replace groups with different keys, so the composer can
                // drop the banner's node and remembered action when the banner goes away. The
                // empty group in the else branch lets one endReplaceGroup close either branch.
                composer.startReplaceGroup(59661157)
                val bannerModifier = E.p_2.b(
                    I0_2.g(
                        c1_2.u(SizeModifiers.fillWidthHeight(56, composer, 6, modifierCompanion, 1.0f), null, 3),
                        Dimens.scaled(2, composer, 6),
                        Dimens.scaled(2, composer, 6)
                    ),
                    AppTheme.colors().bannerBackground, D0.e0_2.a
                )
                // The banner box node is created or reused like the others and is closed by the
                // endNode before endReplaceGroup.
                val boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = w0.i_2.c(composer, bannerModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Q1_2.c(composer, boxPolicy, setMeasurePolicy)
                Q1_2.c(composer, boxLocals, setCompositionLocals)
                NodeUpdaters.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyDeferred)
                Q1_2.c(composer, boxMaterialized, setModifier)
                var dismissActionValue = composer.rememberedValue()
                if (dismissActionValue === empty) {
                    // The dismiss action is built from bannerDismissed, the same flag tested
                    // above.
                    dismissActionValue = StateFlagAction(bannerDismissed, 3)
                    composer.updateRememberedValue(dismissActionValue)
                }
                BannerAdKt.BannerAd(
                    fillMaxSize, 0, 2131558430, "auto_saved", adUnitId, activity, null,
                    dismissActionValue as Function0<*>, composer, 100690998, 192
                )
                composer.endNode()
            } else {
                composer.startReplaceGroup(12704062)
            }
            composer.endReplaceGroup()

            val cutoutController = this.cutoutChoiceState
            // prompt is read on each pass and handed to the dialog. The choice callback is a bound
            // reference to onChoice and is rebuilt only when a different controller instance
            // arrives.
            val prompt = cutoutController.prompt.value
            val controllerChanged = composer.changed(cutoutController)
            var choiceCallbackValue = composer.rememberedValue()
            if (controllerChanged || choiceCallbackValue === empty) {
                choiceCallbackValue = cutoutController::onChoice
                composer.updateRememberedValue(choiceCallbackValue)
            }
            CutoutPromptKt.CutoutPromptDialog(prompt, choiceCallbackValue as Function1<*, *>, composer, 0)
            // The action panel appears only while it is visible and not suppressed. It uses the
            // same replace-group pattern as the banner, which keeps the slots aligned when it
            // toggles.
            if (!uiStateViewModel.isActionPanelSuppressed.value && actionPanelVisible.value) {
                composer.startReplaceGroup(61336118)
                // This branch requires actionPanelState to hold a value whenever it is taken,
                // because a null there throws here.
                val panelState = uiStateViewModel.actionPanelState.value!!
                val visible = actionPanelVisible.value
                // These are three non-short-circuit changed calls, so all three slots inside this
                // group are consumed on each pass.
                val panelChanged = composer.changed(uiStateViewModel) or composer.changed(pelroLioViewModel) or
                    composer.changed(activity)
                var panelCallbackValue = composer.rememberedValue()
                if (panelChanged || panelCallbackValue === empty) {
                    // ActionPanelCallback also gets countState, resultState, listState and
                    // pairState. Those are not part of the change check, so a new holder instance
                    // would not rebuild the callback.
                    panelCallbackValue = ActionPanelCallback(
                        uiStateViewModel, pelroLioViewModel, activity, countState, resultState, listState, pairState
                    )
                    composer.updateRememberedValue(panelCallbackValue)
                }
                ActionPanelKt.ActionPanel(panelState, visible, panelCallbackValue as Function2<*, *, *>, composer, 0)
            } else {
                composer.startReplaceGroup(12704062)
            }
            composer.endReplaceGroup()
            // Closes the outer node opened at the start of the body. Everything emitted before
            // this point is its child.
            composer.endNode()
        } else {
            // Nothing is re-run; the previous children and their remembered values stay in place.
            composer.skipToGroupEnd()
        }
    }
}
