/*
 * Acts as a (Boolean) -> Unit callback that prepares captions for the selected clip when selection
 * turns on. The captions status is reset to Idle first. The clip's stableId then decides the path:
 * keep tracks the view model already holds, restore them from CaptionsViewModel's shared cache, or
 * start a transcription in the view model's scope. The loading flag is cleared on every call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import kotlinx.coroutines.launch
import editor.models.Clip
import app.util.DebugLog

class CaptionsSelectionHandler(
    private val captionsStatus: MutableState<PlayerState>,
    private val selectedClipState: MutableState<Clip?>,
    private val loadingState: MutableState<Boolean>,
    private val captionsViewModel: CaptionsViewModel,
    private val context: Context
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {

        if (isSelected) {

            captionsStatus.value = PlayerState.Idle
            selectedClipState.value?.file?.let { media ->

                val uri       = Uri.parse(media.uriString)
                // uriDuration is treated as seconds here, so 12.5 becomes 12500 ms, and toLong
                // drops any fractional millisecond.
                val durationMs = (media.uriDuration * 1000).toLong()
                val stableId   = media.stableId

                // Transcribe only when nothing is running and the captions are neither loaded nor cached
                val tracks = captionsViewModel.tracks
                // While a transcription is in flight, none of the branches run, so nothing is
                // restarted or overwritten.
                if (!captionsViewModel.isBusy.value) {
                    // For the same clip with non-empty tracks, the captions are already in place
                    // and nothing is done.
                    if (captionsViewModel.cacheKey == stableId && tracks.isNotEmpty()) {
                        DebugLog.log("CAPTIONS_VM_LOG", "Captions already loaded for stableId=$stableId")
                    } else {
                        val cached = CaptionsViewModel.cachedCaptions[stableId]
                        if (cached != null) {
                            DebugLog.log("CAPTIONS_VM_LOG", "Restoring tracks from cache for stableId=$stableId")
                            // Clearing before putAll keeps tracks of a previous clip from mixing
                            // with the cached ones.
                            tracks.clear()
                            tracks.putAll(cached.tracks)
                            captionsViewModel.detectedLanguageCode = cached.detectedLanguageCode
                            captionsViewModel.cacheKey = stableId
                        } else {
                            captionsViewModel.cacheKey = stableId
                            // The busy flag, progress and message are set synchronously before
                            // launch. A second call that arrives before the coroutine starts
                            // therefore sees isBusy true and does not launch again.
                            captionsViewModel.isBusy.value = true
                            captionsViewModel.progress.value = 0f
                            captionsViewModel.statusMessage.value = null
                            captionsViewModel.viewModelScope.launch {
                                captionsViewModel.transcribe(stableId, context, uri, durationMs)
                            }
                        }
                    }
                }
            }
        }

        // This runs whether or not anything was selected, restored or launched.
        loadingState.value = false
    }
}
