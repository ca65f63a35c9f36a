package app.audio.trim

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import bottombar.BottomBarContainer
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.modifierWithPadding
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ChoicePrompt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.EditorExportScreen
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ExportProgress
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDp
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
        @Suppress("UNCHECKED_CAST")
        ((@Composable { Content() }) as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun Content() {
        // The root box and the column share this modifier, so both fill the available space.
        val columnModifier = Modifier.fillMaxSize()
        Box(columnModifier, contentAlignment = Alignment.TopStart) {
            // Column holding the editor screen and the player area
            Column(columnModifier, horizontalAlignment = Alignment.Start) {
                // The layer block is rebuilt only when either State object itself changes. Their
                // values are read inside the block at layer time, so trim changes redraw the layer
                // without recomposing this function.
                val editorLayerBlock = remember(startTrimState, endTrimState) {
                    GraphicsLayerBlock(startTrimState, endTrimState)
                }
                // Box around the editor screen, transformed by the graphics layer above
                Box(Modifier.graphicsLayer(editorLayerBlock as (GraphicsLayerScope) -> Unit)) {
                    // The editor's top screen (back, export, the export flow) is EditorExportScreen,
                    // called with the activity's project values and seven callbacks.
                    EditorExportScreen(
                        appContext, activity.getPelroLioViewModel(), activity.templateCategory.orEmpty(),
                        activity.templateId.orEmpty(), activity.isPremium, 1f, activity.outputSize, isEditing,
                        activity.projectType, activity.sourceOrigin.orEmpty(), VideoEditingActivity.cutoutCache,
                        remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } },
                        remember(activity) { { uri: Any -> activity.onExportCompleted(uri) } },
                        remember(activity) { { activity.pausePlayer() } },
                        remember(activity) { { activity.finish() } },
                        remember(activity) { { message: String -> activity.transformerState.value = null; Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() } },
                        remember(activity) { { activity.pausePlayer() } },
                        remember(activity) { { activity.resumePlayer() } },
                    )
                }

                // The spacer appears only outside editing mode.
                if (!isEditing) {
                    VerticalSpacer()
                }

                // A weight of 1 with fill takes whatever height the column has left after the
                // editor box, the optional spacer and the 130 scaled-dp spacer below. It is keyed
                // on the two offset State objects, and their values are read at layer time.
                val playerAreaLayerBlock = remember(offsetXState, offsetYState) {
                    ContentLayerBlock(offsetXState, offsetYState)
                }
                val playerAreaModifier = Modifier.weight(1.0f, true).fillMaxWidth()
                    .graphicsLayer(playerAreaLayerBlock as (GraphicsLayerScope) -> Unit)
                    .modifierWithPadding(12, 6)
                // The content is remembered, so the same instance is passed on each pass.
                val playerAreaContent = remember(activity) { ImageEditorTopBar(activity, 1) }
                BoxWithConstraints(playerAreaModifier, Alignment.Center, false) {
                    playerAreaContent.Content(this)
                }
                // Reserves 130 scaled dp at the foot of the column. The bottom bar box is drawn
                // over the root box along its bottom edge.
                Spacer(Modifier.height(scaledDp(130)))
            }

            // Bottom bar box, aligned to the bottom of the root box
            Box(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                // The bottom bar's content chooses the editing panel under the preview.
                val bottomBar = remember(activity) { EditingPanelComposable(activity) }
                BottomBarContainer(false) {
                    bottomBar.invoke(currentComposer, 0)
                }
            }

            // The text dialog's request holds a pair: first flags an open request, and second
            // holds the mode, such as "add".
            val trCollector = activity.getEditorViewModel().isTextEditingEnabled
            if (trCollector.value.first) {
                // With a non-empty selection in "add" mode the request went to addMediaRequested;
                // waits for the selection view model: not in the build yet. The text input box
                // adds or edits the text layers; its topY is not read by its Done action.
                TextInputFieldBox(0.0)
            }

            // The unsupported-file dialog, the cut-out choice prompt and the export progress
            // overlay follow here.
            // waits for showUnsupportedModel: not in the build yet.
            /*
            // The dialog shows only when it is visible and not blocked.
            if (!activity.getEditorViewModel().isDialogBlocked.value && activity.getEditorViewModel().isDialogVisible.value) {
                val config = activity.getEditorViewModel().dialogConfig.value ?: throw NullPointerException()
                showUnsupportedModel(config, activity.getEditorViewModel().isDialogVisible.value,
                    remember(activity) { DialogButtonHandler2(activity) })
            }
            */
            // Composed on every pass, whatever the state value is.
            val cutoutPrompt = activity.cutoutPrompt
            ChoicePrompt(cutoutPrompt.state.value, remember(cutoutPrompt) { cutoutPrompt::onChoice })
            // With no active transformer there is no export overlay.
            val activeTransformer = activity.transformerState.value
            if (activeTransformer != null) {
                ExportProgress(activeTransformer, activity.getEditorViewModel(),
                    activity.getPelroLioViewModel().getMediaUris())
            }
        }
    }
}
