package app.talnedor.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import app.talnedor.VideoEditorUiState
import app.talnedor.processors.ScreenDimensionsKt
import app.brush.BrushSizeLambda
import app.compose.outlines.ModifierOutlines
import app.compose.outlines.NodeOutlines
import app.compose.outlines.SpacerOutlines
import app.editor.SettingSliders
import app.editor.panel.BackgroundPicker
import app.editor.panel.ChromaKeyPanel
import app.editor.panel.ToolbarButtonRow
import app.gif.BackClickLambda
import app.selectionsheet.ApplyClickLambda
import app.selectionsheet.AutoModeClickLambda
import app.selectionsheet.ChromaColorLambda
import app.selectionsheet.ManualModeClickLambda
import app.selectionsheet.RedoClickLambda
import app.selectionsheet.SetHoistedArg
import app.selectionsheet.SinkCollector
import app.selectionsheet.ToolbarActionLambda
import app.selectionsheet.ToolbarCommandLambda
import app.selectionsheet.ToolbarTaskLambda
import app.talnedor.ui2.VideoSeekUpdater
import app.ui.theme.AppTheme
import app.tools.ToolSelectLambda
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

/**
 * Top-level content of the background-remover editor panel, invoked with a B.r_2 scope, the
 * composer and an Int of change flags. Every field of the UI state is read from state.value during
 * composition, so a change to that MutableState re-runs this body. context and isCompact are only
 * forwarded to OptionSelectAction for the tab content; viewModel is only captured by the callbacks
 * built below.
 */
class TalneDorPanel(
    val context: Context,
    val state: MutableState<VideoEditorUiState>,
    val viewModel: VideoEditorViewModel,
    val isCompact: Boolean
) : Function3<B.r_2, Composer, Int, Unit> {

    /**
     * The casts to function types below are unchecked because each callback is read back from the
     * composer as an untyped value before being handed to a widget.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        visibleScope: B.r_2,
        composer: Composer,
        changedFlags: Int
    ) {
        val modifier = w0.l_2.a_2.b
        val panelModifier = androidx.compose.foundation.layout.c1_2.c(modifier, 0.4f)
        val topArrangement = Arrangement.c
        val startAlignment = w0.d_2.a_2.m
        val panelColumnPolicy = androidx.compose.foundation.layout.v_2.a(topArrangement, startAlignment, composer, 0)
        val panelHash = composer.d().hashCode()
        val panelLocals = composer.e()
        val panelModifierChain = w0.i_2.c(composer, panelModifier)
        val nodeFactory = U0.g_2.a_2.b_4
        // Every layout node in this method repeats the same sequence: this null check, then j(),
        // then K(nodeFactory) or f() depending on composer.v(), then the setters in the fixed
        // order measure policy, locals, key hash, init, modifier. Each node opened this way is
        // closed by exactly one composer.g() further down.
        if (composer.x() == null) {
            androidx.compose.runtime.i_2.b()
        }
        composer.j()
        if (composer.v()) {
            composer.K(nodeFactory)
        } else {
            composer.f()
        }
        val setMeasurePolicy = U0.g_2.a_2.g_4
        Q1_2.c(composer, panelColumnPolicy, setMeasurePolicy)
        val setLocals = U0.g_2.a_2.f_4
        Q1_2.c(composer, panelLocals, setLocals)
        val setKeyHash = U0.g_2.a_2.j
        Q1_2.a(composer, panelHash, setKeyHash)
        val initNode = U0.g_2.a_2.k
        Q1_2.b(composer, initNode)
        val setModifier = U0.g_2.a_2.d_4
        Q1_2.c(composer, panelModifierChain, setModifier)

        // A null video still opens and closes its own p(...) group, so both outcomes leave the
        // composer at the same depth before the edit-mode section.
        val video = state.value.video
        val step = viewModel
        val topStartAlignment = w0.d_2.a_2.a
        // Each cached callback below is compared against this value. A match means nothing is
        // stored in that slot yet, so a new callback is built and stored with composer.B.
        val empty = Composer.a_2.a
        if (video == null) {
            composer.p(1690669719)
            composer.m()
        } else {
            val videoDurationMs = video.durationMs
            composer.p(1690669720)
            // The player slider is shown only for a positive duration; zero or negative durations
            // get an empty group. Example: 90_000 ms is passed as 90000f and 90000. Long.toInt
            // keeps only the low 32 bits, so durations above Int.MAX_VALUE (about 24.8 days) do
            // not carry over unchanged to the Int argument.
            if (videoDurationMs > 0L) {
                composer.p(-2001228263)
                val padElement = androidx.compose.foundation.layout.I0_2.h(modifier, ScreenDimensionsKt.scaledDpInt(8, composer, 6), 0f, 2)
                val boxElement = androidx.compose.foundation.layout.j_2.d(topStartAlignment, false)
                val hash = composer.d().hashCode()
                val localsElement = composer.e()
                val modifierChain = w0.i_2.c(composer, padElement)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, boxElement, setMeasurePolicy)
                Q1_2.c(composer, localsElement, setLocals)
                // Takes the same hash, setKeyHash and initNode values that the outer column passes
                // to two separate Q1_2 calls.
                NodeOutlines.setKeyHash(hash, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, modifierChain, setModifier)
                // The seek callback captures viewModel. It is rebuilt when composer.I(step)
                // returns true or the slot is still empty; otherwise the stored instance is
                // reused.
                val seekChanged = composer.I(step)
                var onSeek = composer.G()
                if (seekChanged || onSeek === empty) {
                    onSeek = FilterHost(step, 0)
                    composer.B(onSeek)
                }
                PlayerSliderKt.PlayerSlider(
                    videoDurationMs.toFloat(),
                    videoDurationMs.toInt(),
                    state.value.position,
                    0f,
                    onSeek as (Any?) -> Unit,
                    composer,
                    6
                )
                composer.g()
            } else {
                composer.p(-2016136442)
            }
            // The first m() closes the p(...) opened by either the slider or the no-slider branch.
            // The second closes the p(1690669720) group opened for a non-null video.
            composer.m()
            composer.m()
        }

        val editMode = state.value.editMode
        // Only EditMode.MANUAL gets the header-plus-toolbar layout. Every other mode, including
        // CHROMA_KEY, falls through to the tabbed settings.
        val scopeModifierMeasurer = EditMode.MANUAL
        val rectangleShape = D0.e0_2.a
        val topAlignment = w0.d_2.a_2.j
        val centerVertically = w0.d_2.a_2.k
        if (editMode == scopeModifierMeasurer) {
            // Manual brush editing: header row with actions, then the drawing toolbar
            composer.p(1691457554)
            val columnElement = androidx.compose.foundation.layout.v_2.a(topArrangement, startAlignment, composer, 0)
            val hash2 = composer.d().hashCode()
            val localsElement2 = composer.e()
            val boxModifier = w0.i_2.c(composer, modifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            // Outer column of the manual layout. It holds the header row and the tool row and is
            // closed by the g() just before the final m() of this branch.
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, columnElement, setMeasurePolicy)
            Q1_2.c(composer, localsElement2, setLocals)
            NodeOutlines.setKeyHash(hash2, composer, setKeyHash, composer, initNode)
            Q1_2.c(composer, boxModifier, setModifier)
            val rowModifier = androidx.compose.foundation.layout.I0_2.g(
                E.p_2.b(
                    androidx.compose.foundation.layout.c1_2.e(modifier, 1.0f),
                    AppTheme.colors().surface,
                    rectangleShape
                ),
                ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                ScreenDimensionsKt.scaledDpInt(0, composer, 6)
            )
            // The header row: back button, a title that takes the remaining width, then a row of
            // mode, undo, redo and optional apply buttons.
            val rowElement = androidx.compose.foundation.layout.W0_2.a(
                Arrangement.g,
                centerVertically,
                composer,
                54
            )
            val hash3 = composer.d().hashCode()
            val localsElement3 = composer.e()
            val rowModifierChain = w0.i_2.c(composer, rowModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowElement, setMeasurePolicy)
            Q1_2.c(composer, localsElement3, setLocals)
            NodeOutlines.setKeyHash(hash3, composer, setKeyHash, composer, initNode)
            Q1_2.c(composer, rowModifierChain, setModifier)
            val backChanged = composer.I(step)
            var backLambda = composer.G()
            if (backChanged || backLambda === empty) {
                backLambda = BackClickLambda(step, 3)
                composer.B(backLambda)
            }
            app.material.L0_2.a(backLambda as () -> Unit, null, false, null, null, EditorInit.backIcon, composer, 1572864, 62)
            val title = Z0.d_2.b(composer, 2131952642)
            val titleSize = ScreenDimensionsKt.scaledSp(12, composer, 6)
            val titleWeight = i1.D_2.i
            val titleColor = AppTheme.colors().textColor
            // The weight is the constant 1.0f, so this check never fires. It would only matter if
            // the weight passed to s0_2 were changed to zero or below.
            if (!(1.0f > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero")
            }
            h0.g5_2.b(
                title,
                androidx.compose.foundation.layout.s0_2(1.0f, true),
                titleColor,
                titleSize,
                null,
                titleWeight,
                null,
                0L,
                null,
                q1.h_2(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1572864,
                0,
                261032
            )
            val rowElement2 = androidx.compose.foundation.layout.W0_2.a(
                Arrangement.i(ScreenDimensionsKt.scaledDpInt(4, composer, 6)),
                topAlignment,
                composer,
                0
            )
            val hash4 = composer.d().hashCode()
            val localsElement4 = composer.e()
            val fillModifier = w0.i_2.c(composer, modifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowElement2, setMeasurePolicy)
            Q1_2.c(composer, localsElement4, setLocals)
            NodeOutlines.setKeyHash(hash4, composer, setKeyHash, composer, initNode)
            Q1_2.c(composer, fillModifier, setModifier)
            val switchChanged = composer.I(step)
            var switchEditorLambda = composer.G()
            if (switchChanged || switchEditorLambda === empty) {
                switchEditorLambda = SinkCollector(step, 2)
                composer.B(switchEditorLambda)
            }
            // The content lambda is keyed with -1742531849 and captures state, so it reads the
            // current state each time it runs.
            app.material.L0_2.a(
                switchEditorLambda as () -> Unit,
                null,
                false,
                null,
                null,
                r0.w_2.c(-1742531849, composer, ModeSelectorContent(state)),
                composer,
                1572864,
                62
            )
            val undoChanged = composer.I(step)
            var undoLambda = composer.G()
            if (undoChanged || undoLambda === empty) {
                undoLambda = SetHoistedArg(step, 3)
                composer.B(undoLambda)
            }
            // Undo is enabled only while undoStack has entries; an empty stack disables the button
            // without hiding it.
            app.material.L0_2.a(
                undoLambda as () -> Unit,
                null,
                !state.value.undoStack.isEmpty(),
                null,
                null,
                r0.w_2.c(-1357841696, composer, AiProjectTileAction(state, 0)),
                composer,
                1572864,
                58
            )
            val redoChanged = composer.I(step)
            var redoLambda = composer.G()
            if (redoChanged || redoLambda === empty) {
                redoLambda = RedoClickLambda(step, 3)
                composer.B(redoLambda)
            }
            // Redo follows the same rule with redoStack.
            app.material.L0_2.a(
                redoLambda as () -> Unit,
                null,
                !state.value.redoStack.isEmpty(),
                null,
                null,
                r0.w_2.c(-1333605889, composer, VideoSeekUpdater(state, 1)),
                composer,
                1572864,
                58
            )
            // Both outcomes open a p(...) group, so the single m() after this if/else stays
            // balanced whether or not the apply button is shown.
            if (state.value.showApplyButton) {
                composer.p(-1707253810)
                val applyChanged = composer.I(step)
                var applyLambda = composer.G()
                if (applyChanged || applyLambda === empty) {
                    applyLambda = ApplyClickLambda(step, 4)
                    composer.B(applyLambda)
                }
                app.material.L0_2.a(applyLambda as () -> Unit, null, false, null, null, EditorInit.applyIcon, composer, 1572864, 62)
            } else {
                composer.p(-1727189011)
            }
            composer.m()
            // These two g() calls close the inner button row and the header row, in that order.
            // The tool row that follows is therefore a sibling of the header inside the outer
            // column.
            composer.g()
            composer.g()
            val selectedTool = state.value.selectedTool
            val brushSize = state.value.brushSize
            // The toolbar gets the same emptiness checks as the header buttons, so both undo
            // controls and both redo controls always agree.
            val isUndoEnabled = !state.value.undoStack.isEmpty()
            val isRedoEnabled = !state.value.redoStack.isEmpty()
            // All five toolbar callbacks capture viewModel and follow the same rule: rebuilt when
            // composer.I(step) returns true or the slot is empty.
            val toolChanged = composer.I(step)
            var onToolSelected = composer.G()
            if (toolChanged || onToolSelected === empty) {
                onToolSelected = ToolSelectLambda(step, 1)
                composer.B(onToolSelected)
            }
            val sliderChanged = composer.I(step)
            var onSliderChange = composer.G()
            if (sliderChanged || onSliderChange === empty) {
                onSliderChange = ToolbarSliderCallback(step)
                composer.B(onSliderChange)
            }
            val firstActionChanged = composer.I(step)
            var firstAction = composer.G()
            if (firstActionChanged || firstAction === empty) {
                firstAction = ToolbarActionLambda(step, 1)
                composer.B(firstAction)
            }
            val secondActionChanged = composer.I(step)
            var secondAction = composer.G()
            if (secondActionChanged || secondAction === empty) {
                secondAction = ToolbarCommandLambda(step, 3)
                composer.B(secondAction)
            }
            val thirdActionChanged = composer.I(step)
            var thirdAction = composer.G()
            if (thirdActionChanged || thirdAction === empty) {
                thirdAction = ToolbarTaskLambda(step, 3)
                composer.B(thirdAction)
            }
            ToolbarButtonRow(
                selectedTool,
                brushSize,
                isUndoEnabled,
                isRedoEnabled,
                onToolSelected as (Any?) -> Unit,
                onSliderChange as (Any?) -> Unit,
                firstAction as () -> Unit,
                secondAction as () -> Unit,
                thirdAction as () -> Unit,
                null,
                composer,
                0
            )
            composer.g()
            // Closes the p(1691457554) group of the manual branch.
            composer.m()
        } else {
            // Tabbed settings for the other modes
            composer.p(1697554262)
            val columnElement2 = androidx.compose.foundation.layout.v_2.a(topArrangement, startAlignment, composer, 0)
            val hash5 = composer.d().hashCode()
            val localsElement5 = composer.e()
            val boxModifier2 = w0.i_2.c(composer, modifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.f()
            }
            Q1_2.c(composer, columnElement2, setMeasurePolicy)
            Q1_2.c(composer, localsElement5, setLocals)
            NodeOutlines.setKeyHash(hash5, composer, setKeyHash, composer, initNode)
            Q1_2.c(composer, boxModifier2, setModifier)
            // The tab bar receives selectedTab, the surface and accent colors, and two keyed
            // content lambdas. OptionSelectAction is the only consumer of context and isCompact.
            app.material.Y4.a(
                state.value.selectedTab,
                null,
                AppTheme.colors().surface,
                AppTheme.colors().accent,
                r0.w_2.c(-860689060, composer, OptionsRowBuilder(state)),
                null,
                r0.w_2.c(1894710108, composer, OptionSelectAction(context, state, step, isCompact)),
                composer,
                1597440
            )
            // Tab 0 shows the Auto/Manual chooser, tab 1 the brush size and colors, and tab 2 the
            // background picker. Any other index opens an empty group, so nothing is drawn under
            // the tabs.
            val selectedTab = state.value.selectedTab
            // Each tab opens its own p(...) key. The m() after the tab 2/other branch closes
            // whichever of those two keys was opened; tabs 0 and 1 close theirs inside their own
            // branches.
            if (selectedTab != 0) {
                if (selectedTab != 1) {
                    if (selectedTab != 2) {
                        composer.p(-1529829042)
                    } else {
                        composer.p(-1493227838)
                        val background = state.value.background
                        val backgroundChanged = composer.I(step)
                        var onBackgroundSelected = composer.G()
                        if (backgroundChanged || onBackgroundSelected === empty) {
                            onBackgroundSelected = BackgroundSelectAction(step)
                            composer.B(onBackgroundSelected)
                        }
                        // The background callback is cached like the others, keyed only by
                        // composer.I(step).
                        BackgroundPicker(background, onBackgroundSelected as (Any?) -> Unit, null, composer, 0)
                    }
                    composer.m()
                } else {
                    composer.p(-1496167382)
                    val manualColumnModifier = androidx.compose.foundation.layout.I0_2.f(
                        androidx.compose.foundation.layout.c1_2.e(modifier, 1.0f),
                        ScreenDimensionsKt.scaledDpInt(12, composer, 6)
                    )
                    val manualColumnElement = androidx.compose.foundation.layout.v_2.a(
                        Arrangement.i(ScreenDimensionsKt.scaledDpInt(12, composer, 6)),
                        startAlignment,
                        composer,
                        0
                    )
                    val hashManual = composer.d().hashCode()
                    val localsElementManual = composer.e()
                    val modifierChainManualColumn = w0.i_2.c(composer, manualColumnModifier)
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                    }
                    composer.j()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.f()
                    }
                    Q1_2.c(composer, manualColumnElement, setMeasurePolicy)
                    Q1_2.c(composer, localsElementManual, setLocals)
                    NodeOutlines.setKeyHash(hashManual, composer, setKeyHash, composer, initNode)
                    Q1_2.c(composer, modifierChainManualColumn, setModifier)
                    val brushSizeTextManual = Z0.d_2.b(composer, 2131951776)
                    val strokeWidthManual = state.value.strokeWidth
                    val strokeChanged = composer.I(step)
                    var sliderChangeManual = composer.G()
                    if (strokeChanged || sliderChangeManual === empty) {
                        sliderChangeManual = BrushSizeLambda(step, 1)
                        composer.B(sliderChangeManual)
                    }
                    // Brush size is bound to state.value.strokeWidth over the range 0f to 5f. Its
                    // callback captures viewModel and is cached under the same rule as the toolbar
                    // callbacks.
                    SettingSliders.labeledSlider(
                        brushSizeTextManual,
                        "Brush",
                        strokeWidthManual,
                        0f,
                        5f,
                        49,
                        0f,
                        false,
                        sliderChangeManual as (Any?) -> Unit,
                        composer,
                        12807216,
                        64
                    )
                    h0.g5_2.b(
                        Z0.d_2.b(composer, 2131951834),
                        null,
                        AppTheme.colors().textColor,
                        ScreenDimensionsKt.scaledSp(12, composer, 6),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262122
                    )
                    val manualColumnArrangementLayout = androidx.compose.foundation.layout.c1_2.e(modifier, 1.0f)
                    val manualColumnAlignmentLayout = Arrangement.i(ScreenDimensionsKt.scaledDpInt(8, composer, 6))
                    // `or` is used rather than `||`, so composer.o(state) and composer.I(step)
                    // both run on every pass. The color list is rebuilt when either returns true,
                    // because BrushColorItems captures both step and state.
                    val itemsChanged = composer.o(state) or composer.I(step)
                    var itemContentManual = composer.G()
                    if (itemsChanged || itemContentManual === empty) {
                        itemContentManual = BrushColorItems(step, state)
                        composer.B(itemContentManual)
                    }
                    L.d_2.b(
                        manualColumnArrangementLayout,
                        null,
                        null,
                        manualColumnAlignmentLayout,
                        null,
                        null,
                        false,
                        null,
                        itemContentManual as (Any?) -> Unit,
                        composer,
                        6,
                        494
                    )
                    composer.g()
                    composer.m()
                }
            } else {
                // Auto / Manual mode chooser
                composer.p(-1505067482)
                // The mode chooser is built from c1_2.c rather than from the shared base modifier,
                // with center alignment and 16 scaled dp of padding.
                val fillElement = androidx.compose.foundation.layout.c1_2.c
                val centerAlignment = w0.d_2.a_2.e
                val rowLayoutElement = androidx.compose.foundation.layout.I0_2.f(
                    androidx.compose.foundation.layout.c1_2.u(fillElement, centerAlignment, 2),
                    ScreenDimensionsKt.scaledDpInt(16, composer, 6)
                )
                val rowAlign = androidx.compose.foundation.layout.j_2.d(topStartAlignment, false)
                val hash6 = composer.d().hashCode()
                val localsElement6 = composer.e()
                val rowModifierChain2 = w0.i_2.c(composer, rowLayoutElement)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, rowAlign, setMeasurePolicy)
                Q1_2.c(composer, localsElement6, setLocals)
                NodeOutlines.setKeyHash(hash6, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, rowModifierChain2, setModifier)
                // Each chip highlights from its own flag, isAutoEnabled or isManualEnabled. This
                // code does not make them exclusive, so both, one or neither chip may appear
                // selected.
                val isAutoSelected = state.value.isAutoEnabled
                val isManualSelected = state.value.isManualEnabled
                val fillModifierColumn = androidx.compose.foundation.layout.c1_2.e(modifier, 1.0f)
                val rowArrangement = androidx.compose.foundation.layout.W0_2.a(
                    Arrangement.f,
                    topAlignment,
                    composer,
                    6
                )
                val colorLocal = composer.d().hashCode()
                val themeLocal = composer.e()
                val fillColumnModifier = w0.i_2.c(composer, fillModifierColumn)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, rowArrangement, setMeasurePolicy)
                Q1_2.c(composer, themeLocal, setLocals)
                NodeOutlines.setKeyHash(colorLocal, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, fillColumnModifier, setModifier)

                // The click handler is cached first and then wired into the chip's modifier
                // through E.N_2.c, so the whole chip column is clickable, not just the icon.
                val autoChanged = composer.I(step)
                var autoClick = composer.G()
                if (autoChanged || autoClick === empty) {
                    autoClick = AutoModeClickLambda(step, 1)
                    composer.B(autoClick)
                }
                val autoButtonModifier = androidx.compose.foundation.layout.I0_2.f(
                    E.N_2.c(modifier, false, null, null, autoClick as () -> Unit, 15),
                    ScreenDimensionsKt.scaledDpInt(4, composer, 6)
                )
                val centerHorizontally = w0.d_2.a_2.n
                val autoColumnElement = androidx.compose.foundation.layout.v_2.a(topArrangement, centerHorizontally, composer, 48)
                val hash7 = composer.d().hashCode()
                val localsElement7 = composer.e()
                val autoColumnModifierChain = w0.i_2.c(composer, autoButtonModifier)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, autoColumnElement, setMeasurePolicy)
                Q1_2.c(composer, localsElement7, setLocals)
                NodeOutlines.setKeyHash(hash7, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, autoColumnModifierChain, setModifier)
                val iconElementAuto = androidx.compose.foundation.layout.c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(44, composer, 6))
                val circleShape = Q.f_2.a
                val shapeElementAuto = E.p_2.b(
                    A0.h_2.a(iconElementAuto, circleShape),
                    AppTheme.colors().chipBackground,
                    rectangleShape
                )
                val borderAuto: w0.l_2
                // Both outcomes open and close a p(...) group so the composer structure is
                // identical either way. Unselected chips keep the plain base modifier, so then()
                // adds no border.
                if (isAutoSelected) {
                    composer.p(-991418646)
                    borderAuto = E.w_2.a(
                        ScreenDimensionsKt.scaledDpInt(1, composer, 6),
                        AppTheme.colors().accent,
                        circleShape,
                        modifier
                    )
                    composer.m()
                } else {
                    composer.p(-990982042)
                    composer.m()
                    borderAuto = modifier
                }
                // The border goes after the circular background, so it is drawn around the 44
                // scaled dp chip.
                val finalModifierAuto = shapeElementAuto.then(borderAuto)
                val boxElementAuto = androidx.compose.foundation.layout.j_2.d(centerAlignment, false)
                val hashInnerAuto = composer.d().hashCode()
                val localsElementInnerAuto = composer.e()
                val modifierChainInnerAuto = w0.i_2.c(composer, finalModifierAuto)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, boxElementAuto, setMeasurePolicy)
                Q1_2.c(composer, localsElementInnerAuto, setLocals)
                NodeOutlines.setKeyHash(hashInnerAuto, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, modifierChainInnerAuto, setModifier)
                val autoIcon = e0.b_2.a()
                // Icon tint and label color use the same flag, so the icon and text of a chip are
                // always accent or inactive together.
                val autoIconTint = if (isAutoSelected) AppTheme.colors().accent else AppTheme.colors().inactive
                app.material.O0_2.b(
                    autoIcon,
                    "Auto",
                    androidx.compose.foundation.layout.c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(24, composer, 6)),
                    autoIconTint,
                    composer,
                    48,
                    0
                )
                androidx.compose.foundation.layout.e1_2.a(composer, ModifierOutlines.scaledSize(composer, 4, composer, 6, modifier))
                val autoLabelRow = androidx.compose.foundation.layout.W0_2.a(
                    Arrangement.a,
                    centerVertically,
                    composer,
                    48
                )
                val hashLabelAuto = composer.d().hashCode()
                val localsLabelAuto = composer.e()
                val modifierChainLabelAuto = w0.i_2.c(composer, modifier)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, autoLabelRow, setMeasurePolicy)
                Q1_2.c(composer, localsLabelAuto, setLocals)
                NodeOutlines.setKeyHash(hashLabelAuto, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, modifierChainLabelAuto, setModifier)
                val autoLabel = Z0.d_2.b(composer, 2131951748)
                val labelColors = AppTheme.colors()
                h0.g5_2.b(
                    autoLabel,
                    null,
                    if (isAutoSelected) labelColors.accent else labelColors.inactive,
                    ScreenDimensionsKt.scaledSp(12, composer, 6),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    0,
                    24576,
                    245738
                )
                // Both chips follow the same pattern, but only the Auto label sits in a row with a
                // trailing spacer and a 16 scaled dp image.
                SpacerOutlines.spacer(ScreenDimensionsKt.scaledDpInt(4, composer, 6), composer, 0)
                E.v0_2.a(
                    Z0.b_2.a(2131231266, composer, 0),
                    null,
                    androidx.compose.foundation.layout.c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(16, composer, 6)),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                // These two g() calls close the Auto label row and the inner icon box. The next
                // g() pair closes the Manual icon box and the Manual chip column.
                composer.g()
                composer.g()

                val manualChanged = composer.I(step)
                var manualClick = composer.G()
                if (manualChanged || manualClick === empty) {
                    manualClick = ManualModeClickLambda(step, 2)
                    composer.B(manualClick)
                }
                val manualButtonModifier = androidx.compose.foundation.layout.I0_2.f(
                    E.N_2.c(modifier, false, null, null, manualClick as () -> Unit, 15),
                    ScreenDimensionsKt.scaledDpInt(4, composer, 6)
                )
                val manualColumnElement = androidx.compose.foundation.layout.v_2.a(topArrangement, centerHorizontally, composer, 48)
                val hash8 = composer.d().hashCode()
                val localsElement8 = composer.e()
                val manualColumnModifierChain = w0.i_2.c(composer, manualButtonModifier)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, manualColumnElement, setMeasurePolicy)
                Q1_2.c(composer, localsElement8, setLocals)
                NodeOutlines.setKeyHash(hash8, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, manualColumnModifierChain, setModifier)
                val shapeElementManual = E.p_2.b(
                    A0.h_2.a(
                        androidx.compose.foundation.layout.c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(44, composer, 6)),
                        circleShape
                    ),
                    AppTheme.colors().chipBackground,
                    rectangleShape
                )
                val borderManual: w0.l_2
                // Mirrors the Auto border logic with isManualEnabled and its own p(...) keys.
                // Unselected falls back to the plain base modifier.
                if (isManualSelected) {
                    composer.p(-1337052319)
                    borderManual = E.w_2.a(
                        ScreenDimensionsKt.scaledDpInt(1, composer, 6),
                        AppTheme.colors().accent,
                        circleShape,
                        modifier
                    )
                    composer.m()
                } else {
                    composer.p(-1336615715)
                    composer.m()
                    borderManual = modifier
                }
                val finalModifierManual = shapeElementManual.then(borderManual)
                val boxElementManual = androidx.compose.foundation.layout.j_2.d(centerAlignment, false)
                val hashInnerManual = composer.d().hashCode()
                val localsElementInnerManual = composer.e()
                val modifierChainInnerManual = w0.i_2.c(composer, finalModifierManual)
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, boxElementManual, setMeasurePolicy)
                Q1_2.c(composer, localsElementInnerManual, setLocals)
                NodeOutlines.setKeyHash(hashInnerManual, composer, setKeyHash, composer, initNode)
                Q1_2.c(composer, modifierChainInnerManual, setModifier)
                val manualIcon = e0.k_2.a()
                val manualIconTint = if (isManualSelected) AppTheme.colors().accent else AppTheme.colors().inactive
                app.material.O0_2.b(
                    manualIcon,
                    "Manual",
                    androidx.compose.foundation.layout.c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(24, composer, 6)),
                    manualIconTint,
                    composer,
                    48,
                    0
                )
                androidx.compose.foundation.layout.e1_2.a(composer, ModifierOutlines.scaledSize(composer, 4, composer, 6, modifier))
                h0.g5_2.b(
                    Z0.d_2.b(composer, 2131952641),
                    null,
                    if (isManualSelected) AppTheme.colors().accent else AppTheme.colors().inactive,
                    ScreenDimensionsKt.scaledSp(12, composer, 6),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    0,
                    24576,
                    245738
                )
                composer.g()
                // Closes the Manual icon box and the Manual chip column. The chip row itself stays
                // open until after the chroma-key check.
                composer.g()
                // The chroma-key panel appears only when tab 0 is selected and editMode is
                // CHROMA_KEY. MANUAL never reaches here because it takes the first branch.
                if (state.value.editMode == EditMode.CHROMA_KEY) {
                    composer.p(-1931930271)
                    val chromaKey = state.value.chromaKey
                    val colorChanged = composer.I(step)
                    var onChromaColor = composer.G()
                    if (colorChanged || onChromaColor === empty) {
                        onChromaColor = ChromaColorLambda(step, 1)
                        composer.B(onChromaColor)
                    }
                    // ChromaPanelAction captures nothing, so it has no key check. It is built
                    // once, when the slot is still empty, and reused on every later pass.
                    var chromaAction = composer.G()
                    if (chromaAction === empty) {
                        chromaAction = ChromaPanelAction()
                        composer.B(chromaAction)
                    }
                    ChromaKeyPanel(chromaKey, onChromaColor as (Any?) -> Unit, chromaAction as () -> Unit, null, composer, 384)
                } else {
                    composer.p(-1964774740)
                }
                // This m() closes the chroma-key p(...) group. The g() closes the chip row and the
                // following m() closes the tab 0 group; the mode-chooser box opened earlier stays
                // open.
                composer.m()
                composer.g()
                composer.m()
            }
            // Closes the tabbed column opened at the start of this branch, then the p(1697554262)
            // group.
            composer.g()
            composer.m()
        }
        // Closes the outermost column opened at the top of invoke. The opens and closes along
        // every path must stay matched here, or the following siblings end up nested inside this
        // panel.
        composer.g()
    }
}
