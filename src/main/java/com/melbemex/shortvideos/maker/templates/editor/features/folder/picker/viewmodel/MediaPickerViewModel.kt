/*
 * Backs a media picker screen. It holds the picker's Compose state (folders, selected folder, tab,
 * AI category, loaded items, loading and end-of-list flags) and fills mediaItems one page at a
 * time. switchTab, selectFolder and selectCategory each finish by calling loadMedia(reset = true),
 * and the UI can call loadMedia(false) to append the next page. loadMedia runs queryPage on the IO
 * dispatcher, which reads MediaStore for device tabs or lists files under the app's files
 * directory for AIFiles, then applies the result on Main. The loading flag, the page counter and
 * loadJob together stop appends from overlapping.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent
import app.media2.MediaDimensions
import app.pelrolio.draft.FolderHolderModel
import app.pelrolio.draft.MediaCategory
import app.pelrolio.draft.mediaPickerInitCoroutine
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import media.DateModifiedComparator
import media.ImageFileFilter
import app.media.MediaSourceType
import app.media.MediaStoreQuery
import app.media.PickerConfig
import media.VideoFileFilter
import app.media.serial.FileSelectionModel
import app.tasks.MediaPickerFilesSupplier
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPickerViewModel(
    val context: Context,
    val config: PickerConfig = PickerConfig.DEFAULT
) : BaseViewModel(), KoinComponent {

    // ✅ State
    var folders by mutableStateOf<List<FolderHolderModel>>(emptyList())
    var selectedFolder by mutableStateOf<FolderHolderModel?>(null)
    /**
     * Starts at the configured source type and is changed only through switchTab, because the
     * setter is private.
     */
    var currentTab by mutableStateOf(config.sourceType)
        private set
    val availableTabs: Set<MediaSourceType> by derivedStateOf(MediaPickerFilesSupplier(this, 3))
    /**
     * Snapshot list that loadMedia appends to. It is cleared on every reset and on every folder
     * change.
     */
    val mediaItems = mutableStateListOf<FileSelectionModel>()

    // Paging and loading flags
    private var page = 0
    /**
     * Used both as the query limit and as the offset multiplier in queryPage. If it changes
     * between pages of one list, the offsets shift.
     */
    private var pageSize = 22
    private val loading = mutableStateOf(false)
    /**
     * Read-only view of loading, so only this class can flip the flag.
     */
    val isLoading: androidx.compose.runtime.State<Boolean> get() = loading
    var lastPageReached by mutableStateOf(false)
        private set
    /**
     * Kept so a reset can cancel an in-flight page query before starting over.
     */
    private var loadJob: Job? = null
    private var initialized = false

    init {
        if (!initialized) {
            initialized = true
            // At this point currentTab still equals config.sourceType, so the first page size
            // matches the configured tab.
            pageSize = pageSizeForTab()
            viewModelScope.launch(Dispatchers.IO) { mediaPickerInitCoroutine(this@MediaPickerViewModel) }
        }
    }

    /**
     * Reads currentTab rather than taking a parameter, so the result depends on whether it is
     * called before or after the tab changes.
     */
    fun pageSizeForTab(): Int = when (currentTab) {
        MediaSourceType.Recent -> 30
        MediaSourceType.Images -> 40
        MediaSourceType.Videos -> 23
        MediaSourceType.Portrait -> 40
        MediaSourceType.Gif -> 25
        // AIFiles returns everything on page 0, and queryPage returns an empty list for any later
        // page.
        MediaSourceType.AIFiles -> 1000 // whole list in one shot
    }

    var selectedCategory by mutableStateOf(MediaCategory.AiImages)


    private suspend fun finishLoading() {
        loading.value = false
        DebugLog.write(
            "PICKER_LOG",
            "🎯 Loading complete: isLoading=false, page=$page, totalItems=${mediaItems.size}"
        )
    }

    fun loadMedia(reset: Boolean) {
        // A reset cancels the old job and clears loading first. Otherwise the loading guard below
        // would reject the fresh request.
        if (reset) {
            // Always cancel the previous job and reset unconditionally
            loadJob?.cancel()
            loading.value = false
        }

        if (reset) {
            page = 0
            setLastPage(false)
            mediaItems.clear()
            DebugLog.write("PICKER_LOG", "🚀 RESET: page=$page, isLastPage=$lastPageReached, tab=$currentTab")
        }

        // Skip while a load is already running
        if (loading.value) {
            DebugLog.write("PICKER_LOG", "⏸️ Skipping - already loading")
            return
        }

        // Once the end is reached, only a reset (or setLastPage(false)) re-enables paging.
        if (lastPageReached) {
            DebugLog.write("PICKER_LOG", "⏹️ Skipping - last page reached")
            return
        }

        // Set synchronously before launching, so a second call arriving before the coroutine runs
        // is skipped.
        loading.value = true

        // Captured at call time so the coroutine works against the tab and folder that were
        // current when it was requested.
        val pageToLoad = page
        val targetTab = currentTab
        // A bucketId of -1 is treated as no folder filter, so null is passed to the queries.
        val targetFolderId = selectedFolder?.bucketId?.takeIf { it != -1L }

        DebugLog.write("PICKER_LOG", "📥 Loading: page=$pageToLoad, tab=$targetTab, folder=${selectedFolder?.bucketId}")

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                DebugLog.write("PICKER_LOG", "🔍 Querying media for page $pageToLoad...")


                var resolvedPage = pageToLoad
                var result = queryPage(targetFolderId, resolvedPage)

                // For Videos, Portrait and Recent — if empty, try up to 5 more pages
                val canSkip = targetTab == MediaSourceType.Videos ||
                        targetTab == MediaSourceType.Portrait ||
                        targetTab == MediaSourceType.Recent
                var skip = 0
                // Filtered tabs can return empty pages even when later pages have matches.
                // Example: on Videos with page 0 empty, pages 1 to 5 are tried in turn; if page 3
                // has items, resolvedPage becomes 3. At most six queries run per call.
                while (result.isEmpty() && canSkip && skip < 5) {
                    skip++
                    resolvedPage++
                    result = queryPage(targetFolderId, resolvedPage)
                }

                withContext(Dispatchers.Main) {
                    // Results are dropped if the tab changed while querying; finally still clears
                    // loading.
                    if (currentTab != targetTab) return@withContext

                    DebugLog.write(
                        "PICKER_LOG",
                        "✅ Loaded page=$resolvedPage (skipped $skip), items=${result.size}"
                    )

                    // Empty even after any skips, so paging stops here.
                    if (result.isEmpty()) {
                        setLastPage(true)
                        DebugLog.write("PICKER_LOG", "🏁 No more items - last page reached")
                    } else {
                        mediaItems.addAll(result)
                        // The next call continues after the page that actually had data. Example:
                        // resolvedPage 3 sets page to 4, not 1.
                        page = resolvedPage + 1
                        DebugLog.write("PICKER_LOG", "📈 Page incremented to $page, total items=${mediaItems.size}")
                        // AIFiles delivers its whole list at once, so a non-empty result also ends
                        // paging.
                        if (currentTab == MediaSourceType.AIFiles) {
                            setLastPage(true)
                        }
                    }
                }

            } catch (e: Exception) {
                // Any query failure marks the list as finished, so scrolling does not retry
                // endlessly.
                DebugLog.write("PICKER_LOG", "❌ Load error: ${e.message}")
                withContext(Dispatchers.Main) {
                    setLastPage(true)
                }
            } finally {
                // Runs on success, stale-tab return and error alike, so the spinner is cleared on
                // each of those paths.
                withContext(Dispatchers.Main){ finishLoading() }
            }
        }
    }

    /**
     * Offset is page * pageSize. This reads currentTab, pageSize and selectedCategory live rather
     * than the values loadMedia captured.
     */
    private fun queryPage(
        folderId: Long?,
        page: Int
    ): List<FileSelectionModel> {
        return when (currentTab) {
            MediaSourceType.Recent -> {
                // Images and videos are each fetched with the full page size at the same offset
                // and merged newest-first. Example: with pageSize 30 a single page can hold up to
                // 60 items.
                val images = MediaStoreQuery.loadImages(context, pageSize, page * pageSize, folderId, null)
                val videos = MediaStoreQuery.loadVideos(context, pageSize, page * pageSize, folderId, config.durationLimit)
                (images + videos).sortedByDescending { it.dateAdded }
            }

            MediaSourceType.Images ->
                MediaStoreQuery.loadImages(context, pageSize, page * pageSize, folderId, null)

            MediaSourceType.Videos ->
                MediaStoreQuery.loadVideos(context, pageSize, page * pageSize, folderId, config.durationLimit)

            // The portrait check runs after the query, so a page can come back shorter than
            // pageSize or empty. The skip loop in loadMedia covers that case.
            MediaSourceType.Portrait ->
                MediaStoreQuery.loadImages(context, pageSize, page * pageSize, folderId, null)
                    .filter { it.videoHeight > it.videoWidth }

            MediaSourceType.Gif ->
                MediaStoreQuery.loadImages(context, pageSize, page * pageSize, folderId, "image/gif")

            MediaSourceType.AIFiles -> {
                // Only page 0 produces AI files; later pages end the list.
                if (page > 0) return emptyList()
                val aiFileList = mutableListOf<FileSelectionModel>()

                if(selectedCategory==MediaCategory.AiImages){
                    try {
                        // AI images are listed from a fixed subfolder of the app's internal files
                        // directory, not from MediaStore.
                        val imagesDir = File(context.filesDir, "NovaClips/Images")

                        if (imagesDir.exists() && imagesDir.isDirectory) {
                            val imageFiles =
                                imagesDir.listFiles(ImageFileFilter())

                            if (imageFiles != null) {
                                // Sorting only happens with two or more files; the ordering is
                                // whatever DateModifiedComparator defines.
                                if (imageFiles.size > 1) {
                                    java.util.Arrays.sort(
                                        imageFiles,
                                        DateModifiedComparator()
                                    )
                                }
                            }

                            imageFiles?.forEach { file ->
                                val filePath = file.absolutePath

                                val resolution =
                                    MediaDimensions.getImageResolution(filePath)

                                val uri = Uri.fromFile(file)

                                // Each image gets a fixed 3.0 duration. Width and height come from
                                // the second and third parts of the resolution triple, and the
                                // first part is the resolution type.
                                val fileProperties = FileSelectionModel(
                                    fileType = "Image",
                                    path = filePath,
                                    uriString = uri.toString(),
                                    uriDuration = 3.0,
                                    resolutionType = resolution.first
                                )

                                fileProperties.videoWidth = resolution.second
                                fileProperties.videoHeight = resolution.third
                                fileProperties.containsAudio = false
                                // Last-modified time stands in for dateAdded, so these items sort
                                // like MediaStore ones.
                                fileProperties.dateAdded = file.lastModified() // ✅ sortable

                                aiFileList.add(fileProperties)
                            }
                        }

                    } catch (e: Exception) {
                        // Items added before the exception stay in aiFileList and are still
                        // returned.
                        AmplitudaErrorHandler.reportError("Exception: ", e.message, "AiImages_Exception");
                    }
                }else{
                    try {
                        val videosDir = File(context.filesDir, "NovaClips/Videos")

                        if (videosDir.exists() && videosDir.isDirectory) {
                            val videoFiles =
                                videosDir.listFiles(VideoFileFilter())

                            if (videoFiles != null) {
                                if (videoFiles.size > 1) {
                                    java.util.Arrays.sort(
                                        videoFiles,
                                        DateModifiedComparator()
                                    )
                                }
                            }

                            videoFiles?.forEach { file ->
                                val filePath = file.absolutePath
                                val uri = Uri.fromFile(file)

                                // Dimensions and duration are read per file through the file URI,
                                // so each video costs extra metadata reads on the IO thread.
                                val videoSize =
                                    MediaDimensions.getVideoDimensions(context, uri)

                                val metadata =
                                    MediaStoreQuery.readVideoMetadata(context, uri)

                                val videoDuration = metadata.first

                                val fileProperties = FileSelectionModel(
                                    fileType = "Video",
                                    path = filePath,
                                    uriString = uri.toString(),
                                    uriDuration = videoDuration
                                )

                                fileProperties.videoWidth = videoSize.first
                                fileProperties.videoHeight = videoSize.second
                                fileProperties.containsAudio = true
                                fileProperties.dateAdded = file.lastModified() // ✅ sortable

                                aiFileList.add(fileProperties)
                            }
                        }

                    } catch (e: Exception) {
                        AmplitudaErrorHandler.reportError("Exception: ", e.message, "AiVideos_Exception");
                    }

                }
               aiFileList
            }
        }
    }
    fun selectFolder(folder: FolderHolderModel) {
        // Re-selecting the same bucket does nothing, which avoids clearing and reloading an
        // unchanged list.
        if (selectedFolder?.bucketId == folder.bucketId) return


        setLastPage(false)
        page = 0
        mediaItems.clear()
        // Only the folder with the matching bucketId is flagged as selected; all others are
        // cleared.
        folders = folders.map {
            it.copy(isSelected = it.bucketId == folder.bucketId)
        }
        selectedFolder = folder
        loadMedia(reset = true)
    }

    /**
     * Public setter for lastPageReached, whose own setter is private.
     */
    fun setLastPage(boolean: Boolean) {
        lastPageReached = boolean
    }

    /**
     * Category changes reload only when the value actually differs. The category is only read by
     * the AIFiles branch of queryPage.
     */
    fun selectCategory(category: MediaCategory) {
        if (selectedCategory == category) return
        selectedCategory = category
        loadMedia(reset = true)
    }

    fun switchTab(tab: MediaSourceType) {
        // Tabs missing from availableTabs are ignored silently.
        if (!availableTabs.contains(tab)) {
            return
        }

        if (currentTab == tab) return

        pageSize = pageSizeForTab()
        currentTab = tab


        // Albums are loaded off the main thread for the new tab before any media is queried.
        viewModelScope.launch(Dispatchers.IO) {

            // Load albums
            val albums = MediaStoreQuery.loadAlbums(
                context = context,
                sourceType = tab
            )

            withContext(Dispatchers.Main) {
                // The first album becomes the selected folder. With no albums, selectedFolder
                // becomes null and loadMedia queries without a folder filter.
                folders =
                    albums.mapIndexed { index, album ->
                        album.copy(isSelected = index == 0)
                    }

                selectedFolder = folders.firstOrNull()
                if (tab == MediaSourceType.AIFiles) {

                    // When the config allows Images but not Videos, the AI tab is forced to the
                    // image category.
                    val hasOnlyImages =
                        config.allowedTypes.contains(MediaSourceType.Images) &&
                                !config.allowedTypes.contains(MediaSourceType.Videos)

                    if (hasOnlyImages) {
                        selectedCategory = MediaCategory.AiImages
                    }
                }

                // Load media from MediaStore
                loadMedia(reset = true)
            }
        }
    }

}
