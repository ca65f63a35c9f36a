@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio.trim

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import bottombar.BottomBarContainer
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.modifierWithPadding
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ChoicePrompt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ExportProgress
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.VideoEditorScreen
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.showUnsupportedModel
import common.VerticalSpacer
import dimens.scaledDp
import handlers.EditingErrorHandler
import handlers.MainThreadAssertion
import handlers.PlayerDisposableWrapper
import handlers.PlayerPausableWrapper
import handlers.PositionSyncCanceller
import app.editor.compose.TextInputFieldBox
import topbar.ImageEditorTopBar

/**
 * Composable body for the editing screen. It emits a full-size root box holding a column (editor
 * box, optional spacer, player area, bottom spacer), then a bottom bar box, then the overlays:
 * text input, dialog, choice prompt and export progress.
 */
class EditingScreenContent(
    val activity: VideoEditingActivity,
    val startTrimState: State<*>,
    val endTrimState: State<*>,
    val isEditing: Boolean,
    val offsetXState: State<*>,
    val offsetYState: State<*>,
    val appContext: Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 only when nothing changed, and then the whole body
        // may be skipped. The low bit is passed on as the force flag.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The root box and the column share this modifier, so both fill the available space.
            val columnModifier = Modifier.fillMaxSize()
            val horizontal = Alignment.Start
            val boxAlignment = Alignment.TopStart

            // Full-size root box node
            val rootMeasurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val rootKeyHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootModifier = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Layout nodes can only be emitted through a UI node applier. invalidApplier throws
            // otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Every startReusableNode needs a matching endNode: the editor box closes after
            // VideoEditorScreen, the column after the bottom spacer, the bottom bar box after
            // BottomBarContainer and the root at the end of the body. Moving one of these
            // reparents the children.
            composer.startReusableNode()
            // The first composition creates the node. Later passes reuse the node already held in
            // the slot table.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The same five updates are applied to every emitted node. set only writes when the
            // new value differs from the stored one.
            Updater<ComposeUiNode>(composer).set(rootMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rootLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(rootKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(rootModifier, ComposeUiNode.SetModifier)

            // Column holding the editor screen and the player area
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

            val startTrim = startTrimState
            val startTrimChanged = composer.changed(startTrim)
            val endTrim = endTrimState
            // The layer block is rebuilt only when either State object itself changes. Their
            // values are read inside the block at layer time, so trim changes redraw the layer
            // without recomposing this function.
            val editorLayerChanged = startTrimChanged or composer.changed(endTrim)
            // Each rememberedValue call reads the next slot. Every remember block in this body
            // must run in the same order on every pass, or values land in the wrong slots.
            var editorLayerBlock = composer.rememberedValue()
            if (editorLayerChanged || editorLayerBlock === Composer.Empty) {
                editorLayerBlock = GraphicsLayerBlock(startTrim, endTrim)
                    .also { composer.updateRememberedValue(it) }
            }
            val editorModifier = Modifier.graphicsLayer(editorLayerBlock as (GraphicsLayerScope) -> Unit)

            // Box around the editor screen, transformed by the graphics layer above
            val editorMeasurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val editorKeyHash = composer.compositeKeyHashCode.hashCode()
            val editorLocals = composer.currentCompositionLocalMap
            val editorMaterialized = composer.materialize(editorModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(editorMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(editorLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(editorKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(editorMaterialized, ComposeUiNode.SetModifier)

            // These activity reads run on every recomposition. None of them is remembered.
            val gridViewModel = activity.getPelroLioViewModel()

            val cutoutPrompt = activity.cutoutPrompt
            val projectType = activity.projectType
            val createMode = activity.createMode
            val isPremium = activity.isPremium
            val aspectRatio = activity.aspectRatio
            val outputSize = activity.outputSize
            val exportName = activity.exportName
            val sourceOrigin = activity.sourceOrigin

            // cacheRef comes from the companion object, not from this activity instance.
            val cacheRef = VideoEditingActivity.cutoutCache

            // changedInstance compares by reference. The seven callbacks below are rebuilt only
            // when a different activity instance is passed in, and all of them share that key.
            val cutoutRequestCallback = composer.changedInstance(activity)
            var pausePlayerLambda = composer.rememberedValue()
            if (cutoutRequestCallback
                || pausePlayerLambda === Composer.Empty
            ) {
                pausePlayerLambda = PlayerPausableWrapper(activity, 2)
                    .also { composer.updateRememberedValue(it) }
            }

            val pausePlayerCallback =
                pausePlayerLambda as () -> Unit
            val cutoutPromptCallback = composer.changedInstance(activity)
            var resumePlayerLambda = composer.rememberedValue()
            if (cutoutPromptCallback
                || resumePlayerLambda === Composer.Empty
            ) {
                resumePlayerLambda = PlayerResumableWrapper(activity, 0)
                    .also { composer.updateRememberedValue(it) }
            }

            val resumePlayerCallback =
                resumePlayerLambda as (String?) -> Unit
            val selectionHandler = composer.changedInstance(activity)
            var releasePlayerLambda = composer.rememberedValue()
            if (selectionHandler
                || releasePlayerLambda === Composer.Empty
            ) {
                releasePlayerLambda = PlayerDisposableWrapper(activity, 2)
                    .also { composer.updateRememberedValue(it) }
            }

            val releasePlayerCallback =
                releasePlayerLambda as () -> Unit
            val projectTypeHandler = composer.changedInstance(activity)
            var cancelPositionSyncLambda = composer.rememberedValue()
            if (projectTypeHandler
                || cancelPositionSyncLambda === Composer.Empty
            ) {
                cancelPositionSyncLambda = PositionSyncCanceller(activity, 1)
                    .also {
                        composer.updateRememberedValue(
                            it
                        )
                    }
            }

            val cancelPositionSyncCallback =
                cancelPositionSyncLambda as () -> Unit
            val createModeHandler = composer.changedInstance(activity)
            var exitEditorLambda = composer.rememberedValue()
            if (createModeHandler
                || exitEditorLambda === Composer.Empty
            ) {
                exitEditorLambda = EditorExitHandler(activity, 0)
                    .also { composer.updateRememberedValue(it) }
            }

            val exitEditorCallback =
                exitEditorLambda as (String?) -> Unit
            val exportNameHandler = composer.changedInstance(activity)
            var assertMainThreadLambda = composer.rememberedValue()
            if (exportNameHandler
                || assertMainThreadLambda === Composer.Empty
            ) {
                assertMainThreadLambda = MainThreadAssertion(activity, 3)
                    .also { composer.updateRememberedValue(it) }
            }

            val assertMainThreadCallback =
                assertMainThreadLambda as () -> Unit
            val sourceHandler = composer.changedInstance(activity)
            var giveUpLambda = composer.rememberedValue()
            if (sourceHandler
                || giveUpLambda === Composer.Empty
            ) {
                giveUpLambda = EditingErrorHandler(activity, 2)
                    .also { composer.updateRememberedValue(it) }
            }

            val giveUpCallback =
                giveUpLambda as () -> Unit

            // The arguments are positional. Resume and exit share the (String?) -> Unit type, and
            // the other five share () -> Unit, so swapping two of the same type still compiles.
            VideoEditorScreen(
                appContext,
                gridViewModel,
                projectType,
                createMode,
                isPremium,
                aspectRatio,
                outputSize,
                isEditing,
                exportName,
                sourceOrigin,
                cacheRef,
                pausePlayerCallback,
                resumePlayerCallback,
                releasePlayerCallback,
                cancelPositionSyncCallback,
                exitEditorCallback,
                assertMainThreadCallback,
                giveUpCallback,
                composer,
                0
            )
            // Closes the editor box. VideoEditorScreen is its only child.
            composer.endNode()

            // The spacer appears only outside editing mode. Distinct group keys let the composer
            // tell the two branches apart, so toggling isEditing inserts or removes the spacer
            // rather than reusing its slots.
            if (!isEditing) {
                composer.startReplaceGroup(1359859362)
                VerticalSpacer(composer, 0)
            } else {
                composer.startReplaceGroup(1344103209)
            }

            composer.endReplaceGroup()

            // A weight of 1 with fill takes whatever height the column has left after the editor
            // box, the optional spacer and the 130 scaled-dp spacer below.
            val playerRootModifier = ColumnScopeInstance.run { Modifier.weight(1.0f, true) }.fillMaxWidth()

            // This follows the same pattern as the editor layer: it is keyed on the two offset
            // State objects, and their values are read at layer time.
            val playerAreaGraphicsLayer = composer.changed(offsetXState) or composer.changed(offsetYState)
            var playerAreaLayerBlock = composer.rememberedValue()
            if (playerAreaGraphicsLayer
                || playerAreaLayerBlock === Composer.Empty
            ) {
                playerAreaLayerBlock = ContentLayerBlock(offsetXState, offsetYState)
                    .also { composer.updateRememberedValue(it) }
            }

            val transformedPlayerArea =
                playerRootModifier.graphicsLayer(
                    playerAreaLayerBlock as (GraphicsLayerScope) -> Unit
                )

            val playerAreaModifier =
                transformedPlayerArea.modifierWithPadding(composer, 12, 6)

            // The lambda is keyed and remembered, so the same content instance is passed on each
            // pass and BoxWithConstraints can skip when nothing else changed.
            val playerAreaContent = rememberComposableLambda(
                -209522397,
                true,
                ImageEditorTopBar(
                    activity,
                    1
                ),
                composer,
                54
            )

            BoxWithConstraints(playerAreaModifier, Alignment.Center, false, playerAreaContent, composer, 3120, 4)
            // Reserves 130 scaled dp at the foot of the column. The bottom bar box is drawn over
            // the root box along its bottom edge.
            Spacer(Modifier.height(scaledDp(130, composer, 6)), composer, 0)
            // Closes the column.
            composer.endNode()

            // Bottom bar box, aligned to the bottom of the root box
            val bottomBarModifier = BoxScopeInstance.run {
                Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            }
            val bottomMeasurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val bottomKeyHash = composer.compositeKeyHashCode.hashCode()
            val bottomLocals = composer.currentCompositionLocalMap
            val bottomMaterialized = composer.materialize(bottomBarModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(bottomMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(bottomLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(bottomKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(bottomMaterialized, ComposeUiNode.SetModifier)
            BottomBarContainer(
                false,
                rememberComposableLambda(-874963604, true, BottomBarContent(activity), composer, 54),
                composer,
                48
            )
            // Closes the bottom bar box.
            composer.endNode()

            // mediaPickerRequest holds a pair: first flags an open request, and second holds the
            // mode, such as "add".
            val trCollector =
                activity.getEditorViewModel().mediaPickerRequest
            val canDragState =
                trCollector.value
            if (!(canDragState.first)) {
                composer.startReplaceGroup(-1077321613)
            } else {
                composer.startReplaceGroup(-1050692892)
                // With a non-empty selection in "add" mode, the request is handed to
                // addMediaRequested and cleared to (false, "add"), so later passes take the empty
                // outer branch. Otherwise the text input box edits the selected layers.
                if (((activity.getSelectionViewModel().selectedItems.collectAsState(null, composer, 0, 1).value as Collection<*>).isEmpty().not()
                            && trCollector.value.second == "add")
                ) {
                    composer.startReplaceGroup(-1050504846)
                    composer.endReplaceGroup()
                    activity.getEditorViewModel().addMediaRequested.value = true
                    activity.getEditorViewModel().mediaPickerRequest.value = Pair(false, "add")
                } else {
                    composer.startReplaceGroup(-1050307252)
                    val activeEditorColumn = activity.getPelroLioViewModel()
                    val selectedLayerState = activeEditorColumn.getSelectedLayers()

                    TextInputFieldBox(
                        selectedLayerState,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }

            composer.endReplaceGroup()

            val visible =
                activity.getEditorViewModel().isDialogBlocked.value
            // The dialog shows only when it is visible and not blocked. A visible dialog must have
            // a dialogConfig, or a NullPointerException is thrown here.
            if (!visible && activity.getEditorViewModel().isDialogVisible.value) {
                composer.startReplaceGroup(-1049841043)
                val config =
                    activity.getEditorViewModel().dialogConfig.value
                        ?: throw NullPointerException()
                val adSettings = config
                val dialogVisibleState = activity.getEditorViewModel().isDialogVisible
                val isDialogShown = dialogVisibleState.value

                // Keyed on the activity instance, like the editor callbacks.
                val dialogCallbackHandler = composer.changedInstance(activity)
                var dialogCallback = composer.rememberedValue()
                if (dialogCallbackHandler
                    || dialogCallback === Composer.Empty
                ) {
                    dialogCallback = DialogButtonHandler2(activity)
                        .also { composer.updateRememberedValue(it) }
                }

                showUnsupportedModel(
                    adSettings,
                    isDialogShown,
                    dialogCallback as (String, Boolean) -> Unit,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(-1077321613)
            }

            composer.endReplaceGroup()

            val statusState = cutoutPrompt.state.value

            // The bound onChoice reference is rebuilt only when a different cutoutPrompt instance
            // appears.
            val promptChanged = composer.changedInstance(cutoutPrompt)
            var exportFinishCallback = composer.rememberedValue()
            if (promptChanged || exportFinishCallback === Composer.Empty) {
                exportFinishCallback = cutoutPrompt::onChoice
                composer.updateRememberedValue(exportFinishCallback)
            }

            // Composed on every pass, whatever the state value is.
            ChoicePrompt(
                statusState,
                exportFinishCallback as (Any?) -> Unit,
                composer,
                0
            )

            val autoTrimStartX = activity.transformerState
            val activeTransformer =
                autoTrimStartX.value

            // With no active transformer there is no export overlay. The two keys differ, so the
            // composer replaces this content when an export starts or ends.
            if (activeTransformer == null) {
                composer.startReplaceGroup(-1048074788)
            } else {
                composer.startReplaceGroup(-1048074787)

                val thumbnailViewModel =
                    activity.getEditorViewModel()
                val exportProgressDialog =
                    activity.getPelroLioViewModel().getExportProgress()

                ExportProgress(
                    activeTransformer,
                    thumbnailViewModel,
                    exportProgressDialog,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()

            // Closes the root box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
