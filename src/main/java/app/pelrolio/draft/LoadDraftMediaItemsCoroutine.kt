/*
 * Rebuilds a draft's media items so their clips and timing are ready for the editor. Each clip
 * whose file exists on disk with a non-zero length gets resolved metadata. A clip whose file is
 * missing, empty or throws while being checked gets a fallback built from its duration and the
 * item's grid flag, and the view model's processing flag is raised on the main thread. Each item
 * then gets start and end times from the shared cursor `t`, which moves forward by that item's
 * duration.
 */
package app.pelrolio.draft

import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Clip
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * `t` is read and advanced in place, so the caller's value ends at the timeline end and can seed a
 * later call.
 */
suspend fun loadDraftMediaItemsCoroutine(model: PelroLioSelectionViewModel, items: List<MediaItem2>, t: Ref.DoubleRef):List<MediaItem2>{
    val updatedItems = mutableListOf<MediaItem2>()

    for (mediaItem in items) {
        // An item with null clips keeps null clips, but it still gets timing.
        val clips: List<Clip>? = mediaItem.clips?.map { clip ->
            val mediaPath = clip.file

            // Null file case
            if (mediaPath == null) return@map clip

            try {
                val file = File(mediaPath.path)
                if (file.exists() && file.length() > 0L) {
                    // Exists → apply resolved metadata
                    val isGrid = mediaItem.isGridItem == true
                    val fixed = PelroLioSelectionViewModel.withResolvedMetadata(
                        isGrid = isGrid,
                        file = mediaPath,
                        forceResolve = false
                    )
                    clip.copy(file = fixed)
                } else {
                    // File not found or zero → mark processing and fall back
                    withContext(Dispatchers.Main) {
                        model.isProcessing.value = true
                    }
                    val fallback = FileSelectionModel.fromNullableValues(
                        clip.duration,
                        mediaItem.isGridItem
                    )

                    clip.copy(file = fallback)
                }
            } catch (e: Exception) {
                // Any failure → mark processing and fall back
                withContext(Dispatchers.Main) {
                    model.isProcessing.value = true
                }
                val fallback = FileSelectionModel.fromNullableValues(
                    clip.duration,
                    mediaItem.isGridItem
                )

                clip.copy(file = fallback)
            }
        }
        // For example, with `t` = 1.5 and duration 2.25, start is 1.5, end is 3.75 and `t` becomes
        // 3.75. Only the stored times are rounded, while `t` accumulates unrounded values.
        val startTime =
            UiUtils.roundToThreeDecimals(t.element)

        // A missing duration counts as 0, so start equals end and the cursor does not move.
        val duration = mediaItem.duration ?: 0.0

        val endTime = UiUtils.roundToThreeDecimals(
            t.element + duration
        )

        val updatedItem = mediaItem.copy(
            clips = clips,
            startTime = startTime,
            endTime = endTime
        )

        updatedItems.add(updatedItem)
        t.element += duration
    }
return updatedItems
}
