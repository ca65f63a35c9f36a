/*
 * Initialises the media picker for its current tab. Albums are queried first, then all view-model
 * updates and the media reload run on the main thread. The first album is marked selected and
 * becomes the selected folder. For the AI tab, a category is also chosen before media is reloaded.
 */
package app.pelrolio.draft

import app.media.MediaSourceType
import app.media.MediaStoreQuery
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mediaPickerInitCoroutine(model: MediaPickerViewModel) {
    val foldersTemp =
        MediaStoreQuery.loadAlbums(
            context = model.context,
            sourceType = model.currentTab
        )

    withContext(Dispatchers.Main) {
        // With no albums the list is empty and the selected folder is null.
        val updatedFolders = foldersTemp.mapIndexed { index, folder ->
            folder.copy(isSelected = index == 0)
        }
        model.folders = updatedFolders
        model.selectedFolder = updatedFolders.firstOrNull()

        if(model.currentTab == MediaSourceType.AIFiles)
            // Any config that allows images gets AI images, otherwise AI videos.
            model.selectedCategory = if(model.config.allowedTypes.contains(MediaSourceType.Images)) MediaCategory.AiImages else MediaCategory.AiVideos
        // Runs only after folders and category have been assigned.
        model.loadMedia(reset = true)
    }
}
