/*
 * Acts as the callback for a picked file list: the first file replaces the current clip's file,
 * the trim timer restarts, and loading is cleared. Outside "Create" mode, a video shorter than the
 * clip's duration is rejected with a toast and the clip is left as it was. In "Create" mode, the
 * clip's duration and end time follow the new file's length; in other modes they keep the clip's
 * values. The timer is set to (0, trim length), with the trim length capped at the file's length,
 * or at 10 s for non-videos.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel
import editor.models.Clip
import app.util.UiUtils

class LocalFileSelectedHandler(
    private val clipState: MutableState<Clip?>,
    private val loadingState: MutableState<Boolean>,
    private val mediaItemType: String,
    private val context: Context,
    private val timerState: MutableState<Pair<Float, Float>>
) : (List<FileSelectionModel>) -> Unit {

    override fun invoke(files: List<FileSelectionModel>) {
        // An empty list or a missing clip leaves the clip and timer unchanged; only loading is
        // cleared.
        if (files.isNotEmpty()) {
            val fileModel = files[0]
            val clip = clipState.value
            clip?.let {
                var endTime = it.duration
                // Only videos are checked, and a clip without a duration counts as 0.0 and passes.
                // For example, a 4 s video for a 6 s clip is rejected.
                if (mediaItemType != "Create" && fileModel.fileType == "Video" && fileModel.uriDuration < (it.duration
                        ?: 0.0)
                ) {
                    UiUtils.showToast(context,
                        "Selected video duration is shorter than clip duration.",true)
                    loadingState.value = false
                    // The early return skips the final clear, so loading is cleared just before
                    // it.
                    return
                }

                val nonNullFileModel = fileModel.copy(
                    containsAudio = fileModel.containsAudio
                )


                var updatedEnd = it.endTime
                if (mediaItemType == "Create") {
                    // In Create mode the clip spans the whole file: start 3.0 with a 10 s file
                    // gives duration 10.0 and end 13.0.
                    endTime = fileModel.uriDuration
                    updatedEnd = (it.startTime ?: 0.0) + fileModel.uriDuration
                }

                clipState.value = clip.copy(
                    duration = endTime,
                    endTime = updatedEnd,
                    thumbnail = null,
                    file = nonNullFileModel
                )
                val videoDuration =
                    if (fileModel.fileType == "Video" && fileModel.uriDuration != 0.0) {
                        fileModel.uriDuration
                    } else {
                        10.0
                    }
                // A missing or non-positive duration falls back to 1.0 s. The !! is reached only
                // when endTime is positive, so it is non-null there.
                val trimDuration = if ((endTime ?: 0.0) <= 0.0 ) 1.0 else endTime!!
                val boundedTrimDuration =
                    if (trimDuration > videoDuration) UiUtils.roundToOneDecimal(
                        videoDuration
                    ) else UiUtils.roundToOneDecimal(trimDuration)

                // The timer restarts at 0 regardless of any trim start. A 12 s duration on an 8 s
                // video gives (0, 8).
                timerState.value = Pair(0f, boundedTrimDuration.toFloat())

            }
        }
        loadingState.value = false
    }
}
