/*
 * Handles a finished media selection. It reads the selection size and walks the picker view
 * model's current items and clips. Then it clears the loading flag and opens the video editor with
 * the pending project's template, type and premium flag. Finally it clears the pending project.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.ProjectsEntity
import app.models2.MediaItem2
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.functions.Function1

class SelectedFilesHandler(
    private val filesViewModel: PelroLioSelectionViewModel,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val pendingProject: MutableState<ProjectsEntity?>
) : Function1<List<MediaItem2>, Unit> {
    override fun invoke(selection: List<MediaItem2>) {
        val selectedProjectsCont = selection.size

        val items = filesViewModel.mediaItemsState.value
        val itemsCount = items.size

        // Walks every item and its clips; the values read here are not used further.
        items.forEachIndexed { _, mediaItem ->
            val isGridItem = mediaItem.isGridItem
            val clips = mediaItem.clips
            if (clips != null) {
                val clipsCount = clips.size
            }
            clips?.forEachIndexed { _, clip ->
                val file = clip.file
                if (file != null) {
                    val path = file.uriString
                    if (path != null) {
                        path.takeLast(20)
                    }
                }
            }
        }

        // The loading flag is cleared before the editor call, so it is reset even when the !!
        // reads below throw.
        isLoading.value = false
        // pendingProject must hold a project when this runs; each !! read throws if it is null.
        openVideoEditor(
            context,
            pendingProject.value!!.templateCategory,
            pendingProject.value!!.projectType,
            pendingProject.value!!.isPremium
        )
        // The pending project is cleared only after openVideoEditor returns, so an exception from
        // the launch leaves it set.
        pendingProject.value = null
    }
}
