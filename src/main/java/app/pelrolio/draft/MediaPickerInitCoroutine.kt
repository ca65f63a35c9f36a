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
            sourceType = model.currentTab.value
        )

    // The album query above runs on the caller's dispatcher; the state below is written on Main.
    withContext(Dispatchers.Main) {
        model.currentTab.value = model.currentTab.value
        // Only the first folder is marked selected. With no albums, the selection is null.
        val updatedFolders = foldersTemp.mapIndexed { index, folder ->
            folder.copy(isSelected = index == 0)
        }
        model.folders.value = updatedFolders
        model.selectedFolder.value = updatedFolders.firstOrNull()

        if(model.currentTab.value == MediaSourceType.AIFiles)
            // On the AI tab, images are chosen when the config allows them; otherwise videos.
            model.selectedCategory.value = if(model.config.mediaTypes.contains(MediaSourceType.Images)) MediaCategory.AiImages else MediaCategory.AiVideos
        model.loadMedia(forceRefresh = true)
    }
}
