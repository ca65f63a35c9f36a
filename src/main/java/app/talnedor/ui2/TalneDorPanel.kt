package app.talnedor.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.TabRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.audio.trim.ToggleOrSpeedHandler
import app.dispatch.EditorInitAction
import app.editor.SettingSlider
import app.editor.panel.BackgroundPicker
import app.editor.panel.ChromaKeyPanel
import app.dispatch.DispatchSupplierA
import androidx.compose.material.icons.filled.Colorize
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import app.talnedor.AutoModeCoroutine
import com.melbemex.shortvideos.maker.templates.editor.R
import app.dispatch.ViewModelTask2
import app.talnedor.VideoEditorUiState
import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import app.editor.panel.BrushToolbar
import app.icons.backIcon
import app.icons.redoIcon
import app.icons.undoIcon
import app.talnedor.ApplyManualEditsToAllFramesJob
import app.talnedor.resetManualPathsCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

/**
 * Top-level content of the background-remover editor panel, invoked with the AnimatedVisibility
 * scope, the composer and an Int of change flags. Every field of the UI state is read from
 * state.value during composition, so a change to that state re-runs this body. context and
 * isCompact are only forwarded to OptionSelectAction for the tab content; viewModel is only
 * captured by the callbacks built below.
 */
class TalneDorPanel(
    val context: Context,
    val state: State<VideoEditorUiState>,
    val viewModel: VideoEditorViewModel,
    val isCompact: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        visibleScope: AnimatedVisibilityScope,
        composer: Composer,
        changedFlags: Int
    ) {
        (panel as (Composer, Int) -> Unit)(composer, 0)
    }

    private val panel: @Composable () -> Unit = {
        val modifier = Modifier
        Column(modifier.fillMaxHeight(0.4f), Arrangement.Top, Alignment.Start) {
            val video = state.value.video
            val step = viewModel
            // The player slider is shown only for a positive duration; zero or negative durations
            // get nothing.
            if (video != null && video.durationMs > 0L) {
                // The seek callback (SeekOrOffsetAction's seek) shows the frame at the chosen time.
                val onSeek = remember(step) { SeekOrOffsetAction(step, 0) }
                Box(modifier.padding(horizontal = scaledDpInt(8)), Alignment.TopStart) {
                    PlayerSlider(video.durationMs.toFloat(), video.durationMs.toInt(), state.value.currentPositionMs, 0f) { onSeek(it) }
                }
            }

            // Only EditMode.MANUAL gets the header-plus-toolbar layout. Every other mode, including
            // CHROMA_KEY, falls through to the tabbed settings.
            if (state.value.editMode == EditMode.MANUAL) {
                // Manual brush editing: header row with back, title, undo, redo and apply, then the
                // drawing toolbar.
                ManualEditing(modifier, step)
            } else {
                // Tabbed settings for the other modes
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    // The tab bar receives selectedTab, the surface and accent colors, the
                    // indicator and the three tabs, the only users of context and isCompact.
                    TabRow(
                        state.value.selectedTab,
                        backgroundColor = AppTheme.colors().surface,
                        contentColor = AppTheme.colors().accent,
                        indicator = { positions -> TabIndicatorAction(state).invoke(positions, currentComposer, 0) },
                        tabs = { ModeSelectorContent(context, state, step, isCompact).invoke(currentComposer, 0) }
                    )
                    // Tab 0 shows the Auto/Manual chooser, tab 1 the brush size and colors, and
                    // tab 2 the background picker. Any other index draws nothing under the tabs.
                    when (state.value.selectedTab) {
                        0 -> ModeChooser(modifier, step)
                        1 -> BrushSettings(modifier, step)
                        2 -> {
                            val onBackgroundSelected = remember(step) { OptionSelectAction(step) }
                            BackgroundPicker(state.value.backgroundOption, onBackgroundSelected, null)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The manual mode's header (back leaves the mode and drops its strokes; undo and redo are
     * enabled only while their stacks hold entries; apply shows once there is a stroke and runs
     * the strokes over every frame) above the brush toolbar.
     */
    @Composable
    private fun ManualEditing(modifier: Modifier, step: VideoEditorViewModel) {
        Column(modifier, Arrangement.Top, Alignment.Start) {
            Row(
                modifier.fillMaxWidth().background(AppTheme.colors().surface, RectangleShape)
                    .padding(horizontal = scaledDpInt(4), vertical = scaledDpInt(0)),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    step.state.update {
                        it.copy(
                            editMode = if (it.isAutoEnabled) EditMode.AUTO else EditMode.NONE, brushPaths = emptyList(),
                            erasePaths = emptyList(), undoStack = emptyList(), redoStack = emptyList(), showApplyButton = false
                        )
                    }
                }) { Icon(backIcon(), "Back", tint = AppTheme.colors().textColor) }
                Text(
                    stringResource(2131952642),
                    modifier.weight(1f, true),
                    color = AppTheme.colors().textColor,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Row(modifier, Arrangement.spacedBy(scaledDpInt(4)), Alignment.Top) {
                    // Plays or pauses the video (kind 2 of the view model's actions), which the
                    // canvas covering the preview leaves no other way to do in this mode.
                    val onPlayPause = remember(step) { DispatchSupplierA(step, 2) as () -> Unit }
                    IconButton(onClick = onPlayPause) {
                        val playing = state.value.isPlaying
                        Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (playing) "Pause" else "Play", tint = AppTheme.colors().textColor)
                    }
                    IconButton(onClick = { step.undo() }, enabled = state.value.undoStack.isNotEmpty()) {
                        Icon(undoIcon(), "Undo", tint = AppTheme.colors().textColor.copy(alpha = if (state.value.undoStack.isNotEmpty()) 1f else 0.3f))
                    }
                    IconButton(onClick = { step.redo() }, enabled = state.value.redoStack.isNotEmpty()) {
                        Icon(redoIcon(), "Redo", tint = AppTheme.colors().textColor.copy(alpha = if (state.value.redoStack.isNotEmpty()) 1f else 0.3f))
                    }
                    if (state.value.showApplyButton) {
                        IconButton(onClick = {
                            // A new run starts only when none runs, so taps while it runs do nothing.
                            if (step.decodeJob?.isActive != true) {
                                step.decodeJob = step.viewModelScope.launch { ApplyManualEditsToAllFramesJob(step).invoke() }
                            }
                        }) { Icon(Icons.Filled.Check, "Apply", tint = AppTheme.colors().accent) }
                    }
                }
            }
            val onBrushSizeChange = remember(step) { VideoSeekUpdater(step) as (Float) -> Unit }
            BrushToolbar(
                state.value.selectedTool,
                state.value.brushSize,
                state.value.undoStack.isNotEmpty(),
                state.value.redoStack.isNotEmpty(),
                onToolChange = { tool -> step.state.update { it.copy(selectedTool = tool) } },
                onBrushSizeChange = onBrushSizeChange,
                onUndo = { step.undo() },
                onRedo = { step.redo() },
                onReset = { step.viewModelScope.launch { resetManualPathsCoroutine(step) } }
            )
        }
    }

    /** The Auto and Manual chips, side by side; the chosen one has an accent ring and label. */
    @Composable
    private fun ModeChooser(modifier: Modifier, step: VideoEditorViewModel) {
        Box(
            modifier.fillMaxSize().wrapContentSize(Alignment.Center).padding(scaledDpInt(16)),
            Alignment.TopStart
        ) {
            val isAutoSelected = state.value.isAutoEnabled
            val isManualSelected = state.value.isManualEnabled
            val isChromaSelected = state.value.editMode == EditMode.CHROMA_KEY
            // Scrolls, so that the chroma key panel's sliders can be reached under the chips.
            Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                Row(modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.Top) {
                    val autoClick = remember(step) { EditorInitAction(step, 1) }
                    Column(
                        modifier.clickable(onClick = { autoClick.invoke() }).padding(scaledDpInt(4)),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        ModeIcon(modifier, isAutoSelected) {
                            Icon(Icons.Filled.Star, "Auto", modifier.size(scaledDpInt(24)), modeColor(isAutoSelected))
                        }
                        Spacer(modifier.height(scaledDpInt(4)))
                        Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
                            Text(
                                stringResource(2131951748),
                                color = modeColor(isAutoSelected),
                                fontSize = scaledSp(12),
                                maxLines = 1
                            )
                            Spacer(modifier.width(scaledDpInt(4)))
                            Image(painterResource(2131231266), null, modifier.size(scaledDpInt(16)))
                        }
                    }

                    val manualClick = remember(step) { ViewModelTask2(step, 2) }
                    Column(
                        modifier.clickable(onClick = { manualClick.invoke() }).padding(scaledDpInt(4)),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        ModeIcon(modifier, isManualSelected) {
                            Icon(Icons.Filled.Edit, "Manual", modifier.size(scaledDpInt(24)), modeColor(isManualSelected))
                        }
                        Spacer(modifier.height(scaledDpInt(4)))
                        Text(
                            stringResource(2131952641),
                            color = modeColor(isManualSelected),
                            fontSize = scaledSp(12),
                            maxLines = 1
                        )
                    }

                    // The chroma key chip keys the frames by the current chroma config.
                    Column(
                        modifier.clickable(onClick = { keyChroma(step, state.value.chromaConfig) }).padding(scaledDpInt(4)),
                        Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        ModeIcon(modifier, isChromaSelected) {
                            Icon(Icons.Filled.Colorize, null, modifier.size(scaledDpInt(24)), modeColor(isChromaSelected))
                        }
                        Spacer(modifier.height(scaledDpInt(4)))
                        Text(stringResource(R.string.chroma_key), color = modeColor(isChromaSelected), fontSize = scaledSp(12), maxLines = 1)
                    }
                }
                // The chroma key panel shows under the chips in CHROMA_KEY mode; a changed config keys
                // the frames again. Taps on the panel go no further.
                if (state.value.editMode == EditMode.CHROMA_KEY) {
                    ChromaKeyPanel(state.value.chromaConfig, { config -> keyChroma(step, config) }, {}, modifier)
                }
            }
        }
    }

    /**
     * Keys every frame of the video by [config]: playback stops, the composites made so far are
     * dropped, and the frames run through ProcessAllFramesJob in CHROMA_KEY mode, which masks each
     * one by its distance from the key colour.
     */
    private fun keyChroma(step: VideoEditorViewModel, config: ChromaKeyConfig) {
        val video = step.state.value.video ?: return
        step.stopPlayback()
        step.frameJob?.cancel()
        step.compositedFrames.clear()
        step.state.update {
            it.copy(
                editMode = EditMode.CHROMA_KEY, isChromaEnabled = true, isAutoEnabled = false, chromaConfig = config,
                processingState = ProcessingState.PROCESSING, showOriginalVideo = false
            )
        }
        step.frameJob = step.viewModelScope.launch { AutoModeCoroutine(step, video).run() }
    }

    /**
     * The brush tab: its size (stroke width 0 to 5, sent through ToggleOrSpeedHandler's brush
     * branch) and a row of stroke colours.
     */
    @Composable
    private fun BrushSettings(modifier: Modifier, step: VideoEditorViewModel) {
        Column(modifier.fillMaxWidth().padding(scaledDpInt(12)), Arrangement.spacedBy(scaledDpInt(12)), Alignment.Start) {
            val onSizeChange = remember(step) { ToggleOrSpeedHandler(step, 1) as (Float) -> Unit }
            SettingSlider(stringResource(2131951776), "Brush", state.value.strokeWidth, 0f, 5f, 49, showLabel = false, onValueChange = onSizeChange)
            Text(stringResource(2131951834), color = AppTheme.colors().textColor, fontSize = scaledSp(12))
            val colorItems = remember(state, step) { OptionsRowBuilder(step, state) }
            LazyRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDpInt(8)), content = colorItems)
        }
    }

    /** A 44 dp circle on the chip colour, ringed with the accent when its mode is on. */
    @Composable
    private fun ModeIcon(modifier: Modifier, selected: Boolean, icon: @Composable () -> Unit) {
        val circle = modifier.size(scaledDpInt(44)).clip(CircleShape)
            .background(AppTheme.colors().chipBackground, RectangleShape)
        val ring = if (selected) modifier.border(scaledDpInt(1), AppTheme.colors().accent, CircleShape) else modifier
        Box(circle.then(ring), Alignment.Center) { icon() }
    }

    @Composable
    private fun modeColor(selected: Boolean) =
        if (selected) AppTheme.colors().accent else AppTheme.colors().inactive
}
