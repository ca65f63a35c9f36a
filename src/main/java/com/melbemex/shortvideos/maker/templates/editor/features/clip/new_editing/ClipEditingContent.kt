/*
 * Keeps the clip being edited as a local copy of the selection, together with its trim range and
 * the open tool, all as remembered state; the shared project changes only through apply,
 * duplicate, delete, the reverse and replace handlers, and the captions apply. ActionMenu reports
 * each tap as a PlayerState value, used here as an action code, which either switches the tool
 * area under the player or starts work in the composition's coroutine scope. Setting up captions
 * is split in two steps: the language dialog sets captionsReady, and an effect keyed on that flag
 * transcribes the clip and opens the captions panel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.captions.CaptionLanguageDialog
import app.captions.CaptionsPanel
import app.dashboard.tools.pickedFile
import app.models.FrameSize
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.launch

/**
 * Clip editing: the selected clip plays on top, the trim sliders sit under it, and the clip's
 * actions below (reverse makes a reversed copy of a video clip; replace picks another file for the clip in the
 * media picker, LocalFileSelectedHandler). Back applies the trim to the project's clip
 * (ClipTimerUpdateLambda) and hands the result on through [onResult]; duplicate and delete change
 * the project at once and hand it on too. Captions first ask for the spoken language, a translation and
 * the style (CaptionLanguageDialog), then transcribe the clip's sound (CaptionsSelectionHandler) into the
 * captions panel, which a clip with captions opens at once; its apply puts them on the clip as caption
 * text layers, drawn over the player.
 */
@Composable
fun ClipEditingContent(
    clipType: String,
    uiStateControlsViewModel: UIStateControlsViewModel,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    textViewModel: TextViewModel,
    aspectRatio: Float,
    onResult: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once from the selection when this screen first composes; later changes to selectedClip
    // are not followed, and edits replace this copy instead.
    val clip = remember { mutableStateOf(pelroLioSelectionViewModel.selectedClip.value) }
    // The file as it was on opening, kept so that hasChanges can compare it with the current file;
    // copy() makes a new file, so any edit makes them unequal.
    val original = remember { clip.value?.file }
    // The trim range in seconds, start to end. A 12.5 s clip starts as (0f, 12.5f), and with no
    // clip the end falls back to 1.0.
    val timer = remember { mutableStateOf(Pair(0f, (clip.value?.duration ?: 1.0).toFloat())) }
    // Chooses the tool area under the player: Idle shows the trim sliders, Buffering the loudness
    // controls, Captions the captions panel.
    val tool = remember { mutableStateOf<PlayerState>(PlayerState.Idle) }
    val playNow = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(-1f) }
    val reversedPath = remember { mutableStateOf<String?>(null) }
    val processing = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val picking = remember { mutableStateOf(false) }
    val captionsViewModel = viewModel<CaptionsViewModel>()
    val captionTime = remember { mutableLongStateOf(0L) }
    val captionSetup = remember { mutableStateOf(false) }
    val captionsReady = remember { mutableStateOf(false) }
    // Holds only this clip's caption layers, matched by the file's stableId. They are filtered
    // again on each recomposition, so the player sees new captions as soon as they are applied.
    val captionLayers = textViewModel.textLayers.collectAsState().value
        .filter { it.isCaption == true && it.fileIndex == clip.value?.file?.stableId }
    val file = clip.value?.file
    val state = ClipEditingState(
        clipType = clipType, originalFile = original, editedFile = file, selectedClip = clip.value,
        clipId = clip.value?.id, stableId = file?.stableId, timer = timer.value,
        isMuted = file?.enableOriginalAudio == false, zoomPan = clip.value?.zoomPan,
        isProcessing = loading.value, hasChanges = file != original, isReversed = file?.trimPath != null,
    )
    // Remembered once, but it captures the clip and timer state holders, not their values, so it
    // applies whatever trim and clip are current when it runs.
    val apply = remember { { scope.launch { ClipTimerUpdateLambda(clip, timer, pelroLioSelectionViewModel, onResult).invoke(this) }; Unit } }
    // System back and the on-screen back button both go through apply, so leaving always writes
    // the trim back.
    BackHandler { apply() }

    Column(Modifier.fillMaxSize().background(appColors().background)) {
        BackButton { apply() }
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(Modifier.aspectRatio(aspectRatio)) {
                ClipPlayerContent(clip, FrameSize(), timer, clipType, playNow, null, captionLayers, null) { _, _ -> }
            }
        }
        when (tool.value) {
            // Each drag replaces the whole timer pair, and apply later reads that pair.
            PlayerState.Idle -> ClippingSlidersScreen(clipType, remember { mutableStateOf(file) }, clip, timer.value) { range, _ -> timer.value = range }
            PlayerState.Buffering -> LoudnessControls(clip)
            PlayerState.Captions -> Box(Modifier.weight(1.2f).fillMaxWidth()) {
                CaptionsPanel(captionsViewModel, captionTime, { tool.value = PlayerState.Idle }, {
                    // With no file there is nothing to attach captions to, so the panel just
                    // closes.
                    file?.let { captionsViewModel.applyCaptionsToTextViewModel(textViewModel, it.stableId) }
                    tool.value = PlayerState.Idle
                }, { playNow.value = false }, { captionTime.longValue = it })
            }
            else -> {}
        }
        ActionMenu(state, { action ->
            when (action) {
                // Idle and Buffering only switch the tool area, and Paused opens the media picker
                // to replace the clip.
                PlayerState.Idle, PlayerState.Buffering -> tool.value = action
                PlayerState.Paused -> picking.value = true
                // When this file was already transcribed, either under the view model's current
                // key or in the shared cache, the language dialog is skipped and the panel opens
                // at once.
                PlayerState.Captions -> if (file != null && (captionsViewModel.cacheKey == file.stableId || CaptionsViewModel.cachedCaptions[file.stableId] != null)) {
                    CaptionsSelectionHandler(tool, clip, loading, captionsViewModel, context).invoke(true)
                    tool.value = action
                } else captionSetup.value = true
                // Duplicate works on the clip as it is now, and does nothing when there is no clip
                // or file.
                PlayerState.Playing -> scope.launch {
                    val current = clip.value ?: return@launch
                    pelroLioSelectionViewModel.duplicateClip(current, current.file ?: return@launch, onResult)
                }
                // Reverse runs once at a time (the reversed file is the clip's trimPath); unreverse drops it.
                PlayerState.Ended -> if (file != null && state.isReversed) {
                    // Un-reversing only clears trimPath on the local copy; the project sees the
                    // change when apply runs.
                    clip.value = clip.value?.copy(file = file.copy(trimPath = null))
                } else if (file != null && !loading.value) {
                    // Set before launching, so a second tap while a reverse is running finds
                    // loading true and does nothing.
                    loading.value = true
                    scope.launch {
                        ReverseClipLambda(file, pelroLioSelectionViewModel, context, progress, reversedPath, clip, processing, loading).invoke(this)
                    }
                }
                PlayerState.Loading -> {
                    // Delete drops the file from the project by stableId and returns at once,
                    // without applying the trim.
                    file?.let { pelroLioSelectionViewModel.deleteFile(it.stableId) }
                    onResult(true)
                }
                else -> {}
            }
        }, { apply() })
    }
    if (captionSetup.value) {
        // CaptionsSetupHandler receives both flags: captionSetup to close this dialog and
        // captionsReady to start the transcription effect below.
        CaptionLanguageDialog({ captionSetup.value = false }, CaptionsSetupHandler(captionSetup, captionsReady, captionsViewModel))
    }
    LaunchedEffect(captionsReady.value) {
        if (captionsReady.value) {
            // Cleared first, so that a later setup can set the flag to true again and restart the
            // effect.
            captionsReady.value = false
            CaptionsSelectionHandler(tool, clip, loading, captionsViewModel, context).invoke(true)
            tool.value = PlayerState.Captions
        }
    }
    // The picker's single-pick grid hands on the tapped file, which takes the clip's place.
    if (picking.value) {
        // A single-column picker limited to this project's type; a pick is turned into a file and
        // handed to LocalFileSelectedHandler along with the timer, and a null uri only closes the
        // picker.
        MediaPickerDialog(
            currentTab = "simple",
            gridColumns = 1,
            enableSelection = true,
            videoProjectType = clipType,
            onDismissedDialog = { picking.value = false },
            onNextClicked = { uri ->
                picking.value = false
                uri?.let { pickedFile(context, it) }?.let { LocalFileSelectedHandler(clip, loading, clipType, context, timer)(listOf(it)) }
            }
        )
    }
}
