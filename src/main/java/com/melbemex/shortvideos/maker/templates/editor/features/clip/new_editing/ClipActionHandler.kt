/*
 * Routes each clip action from the editor. Idle and Error are written straight into the player
 * state, and Captions opens either the captions sheet or the music sheet. Every other action goes
 * to handleCaptionAction, together with the context, scope, folder view model and shared state
 * holders that this class keeps. The class is itself a function of ClipAction, so one instance can
 * be passed wherever a ClipAction callback is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import editor.models.Clip
import app.models2.ZoomPan

/**
 * Every MutableState here is shared with the composables that read it, so a write in invoke causes
 * those readers to recompose.
 */
class ClipActionHandler(
    private val showPlayerState: MutableState<ClipAction?>,
    private val captionsViewModel: CaptionsViewModel,
    private val showCaptionsSheet: MutableState<Boolean>,
    private val showMusicSheet: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val folderVm: PelroLioSelectionViewModel,
    private val clip: MutableState<Clip?>,
    private val zoomPan: MutableState<ZoomPan?>,
    private val pan: MutableState<ZoomPan?>,
    private val controls: MutableState<UIStateControlsViewModel?>,
    private val editorState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val progress: MutableFloatState,
    private val resultState: MutableState<Any?>,
    private val onAction: (ClipAction) -> Unit
) : (ClipAction) -> Unit {
    override fun invoke(action: ClipAction) {
        when (action) {
            ClipAction.Idle -> showPlayerState.value = ClipAction.Idle
            ClipAction.Error -> showPlayerState.value = ClipAction.Error
            // Exactly one sheet flag is set per call: captions when captionsViewModel.tracks has
            // at least one entry, music when it is empty. Neither flag is cleared here.
            ClipAction.Captions -> if (captionsViewModel.tracks.isNotEmpty()) showCaptionsSheet.value = true else showMusicSheet.value = true
            // Every other action is handled by the shared clip action logic
            else -> handleCaptionAction(
                action, context, scope, folderVm, clip, zoomPan, controls, editorState, selectionState, pendingState, progress, resultState, onAction
            )
        }
    }
}
