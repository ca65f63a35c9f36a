/*
 * Builds the video editor screen from the view model's UI state flow: a top bar, a central box
 * whose content follows playback and processing state, and a tool panel that slides up from the
 * bottom. The processing state decides most branches. IDLE and PROCESSING show an indicator,
 * EXPORTED shows a confirm dialog with next and open actions, and ERROR shows a toast. The top
 * bar's back action and the system back button both go through handleBack. While PROCESSING, a dim
 * layer that catches every tap covers the screen.
 */
package app.talnedor.ui2

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import app.editor.panel.TalneDorConfirmEditingDialog
import app.editor.panel.ToolSection
import app.editor.panel.drawPlayPauseOverlay
import app.editor.panel.playPauseButton
import dialogs.AppDialog
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import progress.ProcessingIndicator
import app.ui.theme.appColors

@Composable
fun VideoEditorScreen(
    videoUri: Uri, viewModel: VideoEditorViewModel, onBack: () -> Unit
) {
    // The State holder itself is passed to the actions and the panel, so they read the value
    // current when they run. The delegated state below is read during composition.
    val stateHolder = viewModel.stateView.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    var showTooltip = remember { mutableStateOf(false) }

    // Hide tooltip after delay when shown
    LaunchedEffect(showTooltip.value) {
        // The effect restarts only when the flag changes, so setting it true again while it is
        // already true does not restart the 2500 ms timer. When the flag returns to false, the
        // restarted effect does nothing.
        if (showTooltip.value) {
            delay(2500) // Show for 2.5 seconds
            showTooltip.value = false
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(appColors().background)
    ) {
        val isDone = state.processingState == ProcessingState.COMPLETED
        val isEditing = state.isAutoEnabled || state.isManualEnabled
        // EXPORTING counts as processing, so back during an export shows the tooltip instead of
        // leaving.
        val isProcessing =
            state.processingState == ProcessingState.PROCESSING || state.processingState == ProcessingState.EXPORTING

        // Shared by the top bar's back action and the system back button
        fun handleBack() {
            // Processing is checked first, so back while processing never discards edits, even in
            // editing mode.
            when {
                isProcessing -> showTooltip.value = true
                isEditing -> viewModel.discardChanges(context)
                else -> onBack()
            }
        }

        // isDone is true only in COMPLETED, not in EXPORTED.
        EditorTopBar(
            isDone = isDone,
            isEditing = isEditing,
            onBack = { handleBack() },
            onSave = {
                viewModel.startExport(context)
            })

        // The handler is enabled by default, so system back always goes through handleBack while
        // this screen is composed.
        BackHandler { handleBack() }

        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            val player = viewModel.videoPlayer
            // If the player is null or not ready, the processed frame overlay is shown even while
            // isPlaying is true.
            if (state.isPlaying && state.originalPlayerReady && player != null) {
                // Main preview area during playback
                playPauseButton(
                    player,
                    state.showOriginalVideo,
                    {
                        viewModel.togglePlayPause()
                    },
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center)
                )
            } else {
                // Processed frame area when not playing
                drawPlayPauseOverlay(
                    state.processedFrame,
                    state.showOriginalVideo,
                    {
                        viewModel.toggleShowOriginal()
                    },
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center)
                )
            }

            // The stroke canvas needs manual mode, the first tab and a processed frame. Without a
            // frame it is not composed.
            if (state.editMode == EditMode.MANUAL && state.selectedTab == 0) {
                state.processedFrame?.let {
                    // Manual tool section (only in manual mode): the canvas that takes the strokes
                    ToolSection(
                        currentTool = state.selectedTool,
                        strokeWidth = state.brushSize,
                        committedStrokes = state.brushPaths,
                        activeStrokes = state.erasePaths,
                        onStrokeComplete = { stroke ->
                            viewModel.selectTool(stroke)
                        },
                        modifier = Modifier.fillMaxSize(),
                        onDragStart = {
                            viewModel.clearStrokes()
                        })
                }
            }

            // EXPORTING and any other state fall through to the empty branch, so nothing is drawn
            // over the preview then.
            when (state.processingState) {
                ProcessingState.IDLE -> {
                    ProcessingIndicator(
                        stringResource(R.string.select_video_to_begin),
                        null
                    )
                }

                ProcessingState.PROCESSING -> {
                    ProcessingIndicator(
                        state.processingMessage ?: stringResource(R.string.processing_frames),
                        state.processingProgress
                    )
                }

                ProcessingState.COMPLETED -> {
                    // Back inside the preview dialog follows handleBack; nothing is processing
                    // here, so it either discards edits or leaves.
                    // waits for a VideoPreviewContent composable taking (uri, state, onBack): the built VideoPreviewContent class is a dialog body that takes an ApplyClickAction
                    // AppDialog(false, true, {}) {
                    // VideoPreviewContent(videoUri, state) { handleBack() }
                    // }
                }

                // The export reports success with EXPORTED ("showing confirmation dialog"), and only
                // then is there a saved video for the dialog's actions to hand on.
                ProcessingState.EXPORTED -> {
                    // Requested only once exported, so the picker view model is not looked up in
                    // other states.
                    val viewModel2: PelroLioSelectionViewModel = koinViewModel()
                    // remember rebuilds the action only when the state holder, picker view model,
                    // context or onBack changes. Otherwise the same instance is reused across
                    // recompositions.
                    val onNext = remember(stateHolder, viewModel2, context, onBack) {
                        NextClickAction(context, stateHolder, viewModel2, onBack)
                    }
                    val onOpen = remember(stateHolder, context, onBack) {
                        OpenSavedVideoAction(context, stateHolder, onBack) as () -> Unit
                    }
                    TalneDorConfirmEditingDialog(context, onNext, onOpen)
                }

                ProcessingState.ERROR -> {
                    // With no error message nothing is shown. Keying on the message shows each
                    // distinct message once while it stays composed, and a new message shows a new
                    // toast.
                    state.error?.let { error ->
                        LaunchedEffect(error) {
                            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                else -> {}
            }
        }

        // slideInVertically { it } offsets by the panel's full height, so it enters from below and
        // exits the same way.
        AnimatedVisibility(
            visible = state.processingState == ProcessingState.COMPLETED || state.processingState == ProcessingState.PROCESSING,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            TalneDorPanel(context, stateHolder, viewModel, isEditing).invoke(this, currentComposer, 0)
        }
    }

    when (state.processingState) {
        // clickable {} consumes taps on the area it covers, and black at 0.3 alpha dims it. The
        // layer exists only while state is PROCESSING.
        ProcessingState.PROCESSING -> {
            // Dims the screen and swallows touches while frames are processed
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .clickable {}
                    .fillMaxWidth()
            )
        }

        else -> {}
    }
}
