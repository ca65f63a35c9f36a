/*
 * Runs as a coroutine body that commits a trim: the start of the timer range becomes the file's
 * start times, and the length of the range becomes the clip duration stored in the view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend body of handleAction in ClipEditingContent.
 * Applies the timer range to the selected clip's file, updates the clip in the
 * view model and reports completion on the main thread.
 */
class ClipTimerUpdateLambda(
      private val selectedClipState: MutableState<Clip?>,
      private val timerState: MutableState<Pair<Float, Float>>,
      private val viewModel: PelroLioSelectionViewModel,
      private val onComplete: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
      override suspend operator fun invoke(scope: CoroutineScope) {
            // With no selected clip, or with a clip that has no file, nothing is updated and
            // onComplete is not called.
            selectedClipState.value?.let { clip ->

                  val file = clip.file?.copy(
                        uriStartTime = timerState.value.first.toDouble(),
                        trimStartTime = timerState.value.first.toDouble()
                  )

                  // A clip without an id is updated under an empty id.
                  val clipIds = clip.id ?: ""


                  if (file != null) {

                        // For example, a timer of (2.0, 7.5) gives a duration of 5.5.
                        val durationTime = timerState.value.second - timerState.value.first
                        viewModel.updateClipFile(
                              clipIds,
                              file,
                              duration = durationTime.toDouble(),
                              zoomPan = clip.zoomPan,
                              true
                        )

                        // Completion is reported on the main thread so that the callback can touch
                        // UI state.
                        withContext(Dispatchers.Main) {
                              onComplete(true)
                        }
                  }


            }
      }
}
