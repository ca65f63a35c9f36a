/*
 * Holds the picker and editor selection: a timeline of media items in a StateFlow, a list of
 * picked files with an index by path, and the template details and layer view models tied to them.
 * Picked files come in through addFileToSelections or addInitialFiles and reach the timeline
 * through addFilesCreate for a fresh project, or through addFileToTemplate, which fills empty
 * template clips; loadDraft and loadTemplate restore saved work. Edits build a new list and assign
 * it. swapMediaItems, splitGroup, updateClipFile and single-item deletions move later items so
 * each starts where the one before ends, with totalDuration kept at the timeline's end.
 * buildProject reads this state back into a ProjectsEntity, and resetAll or resetState clear it
 * along with the injected layer view models.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel

import app.pelrolio.draft.AddFilesFromDraftsStep3
import app.pelrolio.draft.AddFilesFromDraftsStep4
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.closeMediaPicker
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerLoadJob
import app.models.FrameSize

import editor.models.Clip
import editor.models.FrameLayer
import editor.models.GeneralInfo
import editor.models.GifLayer
import editor.models.StickerLayer
import editor.models.Template

import app.models2.CompositionSpeed
import app.models2.ItemLayout
import app.models2.MediaItem2
import app.models2.ZoomPan

import app.media.serial.FileSelectionModel
import app.media.serial.SelectedAudioFile
import app.media.serial.ProjectsEntity

import gridlayout.GridLayouts

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import app.media3.DimensionCache
import app.media3.MediaInfo
import app.startup.versionCode
import editor.models.Layers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util.UiUtils

import java.util.Collections
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DebugLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A KoinComponent, so the layer view models below come from Koin through inject(), which resolves
 * each one lazily on first use.
 */
class PelroLioSelectionViewModel : BaseViewModel(), KoinComponent {

    /**
     * Set only by loadDraft for the "No Logo" action and saved as isWaterMarkRemoved; resetAll
     * clears it, resetState keeps it.
     */
    var hasNoLogo = false
    var thumbnail : Bitmap? = null
    /**
     * The (title, template id) pair, written by applyTemplateMetadata with the n_a string resource
     * standing in for either part when it is missing.
     */
    val templateLabel = mutableStateOf(Pair("", ""))
     val templateId = mutableStateOf<String?>(null)
    /**
     * Index into the timeline; getFileAtSelectedIndex falls back to 0 when it is out of range, and
     * deleteFile resets it to 0.
     */
    @JvmField val selectedIndex = mutableIntStateOf(0)
    val templateCategory = mutableStateOf<String?>(null)
    val audioState = mutableStateOf<SelectedAudioFile?>(null)
    /**
     * loadTemplate sets it to the template's item count; addFilesCreate adds the number of files
     * picked, so a grid of three files adds three even though it makes one item.
     */
    val mediaItemCount = mutableIntStateOf(0)
     /**
      * The JvmName gives the property's getter its own JVM name; without it the generated
      * getTotalDuration() would clash with the function getTotalDuration() below, which has the
      * same signature. The value is the timeline's end in seconds and is kept by hand:
      * updateTotalDuration takes the last item's end time, and the edit methods set it themselves.
      */
     @get:JvmName("getTotalDurationValue")
     var totalDuration = 0.0
    val templateDurationLabel = mutableStateOf<String?>(null)
    /**
     * A plain list kept apart from the _mediaItems flow. recalculateStartTimes, countMediaItems,
     * rebuildClipMapping and the second pass of findClipByStableId read it, and both resets clear
     * it; changes to it reach no collector.
     */
    val mediaItems = ArrayList<MediaItem2>()
    val selectedMusic = mutableStateOf<SelectedAudioFile?>(null)
    /** The template's own music, which the export plays when no music was chosen; null when it has none. */
    val audioUrl = mutableStateOf<String?>(null)
    /** The address of the music last saved from the music sheet, and its (tab, title). */
    val selectedAudioUrl = mutableStateOf<String?>(null)
    val selectedAudioInfo = mutableStateOf<Pair<String, String>?>(null)
    /**
     * The file being edited. updateClipFile sets it, and removeFileFromSelections clears it when
     * that file's stableId is removed.
     */
    val selectedFile = mutableStateOf<FileSelectionModel?>(null)
    // The auto cuts tool's pending, current and preview file, cleared when it is left.
    val pendingFile = mutableStateOf<FileSelectionModel?>(null)
    val currentFile = mutableStateOf<FileSelectionModel?>(null)
    val previewFile = mutableStateOf<FileSelectionModel?>(null)
    /** The clip file picked in the editor's timeline, null while none is. */
    val selectedMedia: androidx.compose.runtime.State<FileSelectionModel?> get() = selectedFile
     @JvmField val selectedMediaItem = mutableStateOf<MediaItem2?>(null)
    /**
     * Set by selectClipByStableId, which leaves it null when no clip matches, and by
     * updateClipFile to the clip it has just rewritten.
     */
    val selectedClip = mutableStateOf<Clip?>(null)
    /**
     * inject() resolves from Koin on first access, so these view models are looked up only when
     * they are first used.
     */
    val textViewModel: TextViewModel by inject()
    val filterViewModel: FilterViewModel by inject()
    val activeEffectsViewModel: ActiveEffectsViewModel by inject()
    val cutoutsViewModel: CutoutsViewModel by inject()
    val uiStateControlsViewModel : UIStateControlsViewModel by inject()
    val stickerViewModel: StickerViewModel by inject()
    private val transitionsViewModel: TransitionsViewModel by inject()
    /**
     * Becomes true once addFilesCreate adds a grid; loadMediaItems sets it to whether the loaded
     * list holds any grid item.
     */
    val gridCreated = mutableStateOf(false)
    val templateInfo = mutableStateOf<GeneralInfo?>(null)
    val templateStickers = mutableStateOf<List<StickerLayer>?>(null)
    val templateFrames = mutableStateOf<List<FrameLayer>?>(null)
    val templateGifs = mutableStateOf<List<GifLayer>?>(null)
    /**
     * Written through setCanvasSize. applyTemplateData and the resets also copy the same value
     * into uiStateControlsViewModel.compositionSpeed.
     */
    val canvasSize = mutableStateOf(CompositionSpeed())
    /**
     * Saved into the project as selectedFrameItem. resetAll starts it afresh, while resetState
     * leaves it as it is.
     */
    var exportSettings = FrameSize()
    var pendingFiles = listOf<FileSelectionModel>()
    /**
     * The timeline. Every edit here builds a new list and assigns it, because a StateFlow drops a
     * value equal to its current one and collectors only see assignments.
     */
    private val _mediaItems = MutableStateFlow<List<MediaItem2>>(emptyList())
    private val mediaItemsFlow: StateFlow<List<MediaItem2>> = _mediaItems.asStateFlow()
    /** The timeline flow itself, for the steps that fill its clips in place. */
    val mediaItemsState: MutableStateFlow<List<MediaItem2>> get() = _mediaItems
    /**
     * Picked files in the order they were added. The add methods give each file a stableId not yet
     * in this list, so entries can be told apart by it.
     */
    private val clipFiles = MutableStateFlow<List<FileSelectionModel>>(emptyList())
    private val clipFilesFlow: StateFlow<List<FileSelectionModel>> = clipFiles.asStateFlow()
    /**
     * Maps a file path to the stableIds added from that path, in insertion order;
     * removeFileFromSelections drops a path once its list is empty.
     */
    private val clipIdsByFolder = linkedMapOf<String, MutableList<String>>()
    /**
     * Maps (media id, clip index) to a stableId; only rebuildClipMapping fills it.
     */
    private val clipMediaMap = linkedMapOf<Pair<String, Int>, String>()
    /**
     * True from the start of loadMediaItems until its items are published.
     */
    val isProcessing = mutableStateOf(false)

    /**
     * Emits the sum of item durations for each new timeline, with a null duration counted as 0.
     */
    val getTotalPlayableDuration = mediaItemsFlow
        .map { mediaItems ->
            mediaItems.sumOf { mediaItem -> mediaItem.duration ?: 0.0 }
        }

    /**
     * Counts items, not clips. An item with clips whose paths are "" and "a.mp4" counts 1, and an
     * item with a null clip list counts 1 only if it has a layout. So [that item, a null clip list
     * with a layout, a null clip list without one] emits 2.
     */
    val getActiveClipsCount = mediaItemsFlow
        .map { mediaItems ->
            mediaItems.count { mediaItem ->
                val clips = mediaItem.clips
                if (clips != null) {
                    clips.any { clip -> !clip.file?.path.isNullOrEmpty() }
                } else {
                    mediaItem.layout != null
                }
            }
        }

    /**
     * Returns the first timeline item whose id equals mediaItemId, or null when none does.
     */
    fun findMediaItemById(mediaItemId: String): MediaItem2? {
        return _mediaItems.value.find { it.id == mediaItemId }
    }

    /**
     * Looks only at the first item. It returns null for an empty timeline or when that item has no
     * firstClipSettings, even if later items have files.
     */
    fun getFirstMediaItemWithFile(): Pair<MediaItem2, FileSelectionModel>? {
        val firstItem = _mediaItems.value.firstOrNull()
        val firstFile = firstItem?.firstClipSettings
        return if (firstItem != null && firstFile != null) {
            Pair(firstItem, firstFile)
        } else null
    }

    fun getMediaItemsFlow(): StateFlow<List<MediaItem2>> = mediaItemsFlow

    /** The picked files in timeline order (the selection the editor composes). */
    fun getClipFilesFlow(): StateFlow<List<FileSelectionModel>> = clipFilesFlow

    /**
     * True when any clip's file is at least as tall as it is wide and has a trimPath. A 1080 by
     * 1920 file with a trimPath counts; a 1920 by 1080 file does not, nor does a square file with
     * a null trimPath.
     */
    fun hasReadyClip(): Boolean {
        return _mediaItems.value.any { item ->
            item.clips?.any { clip ->
                clip.file?.let { it.videoHeight >= it.videoWidth && it.trimPath != null } ?: false
            } ?: false
        }
    }

    /**
     * For "Create" this returns the free grid slots. Otherwise it walks the plain mediaItems list:
     * an item without a layout counts each of its clips (none if its clip list is null), and an
     * item with a layout counts once. For example, [no layout, 3 clips] and [layout, 2 clips] give
     * 4.
     */
    fun countMediaItems(videoProjectType: String): Int {
        return if (videoProjectType == "Create") {
            getRemainingGridSlots()
        } else {
            var count = 0

            mediaItems.forEach { mediaItem ->
                // Items without content count once per clip, the others count once
                if (mediaItem.layout == null) {
                    mediaItem.clips?.forEach { _ ->
                        count++
                    }
                } else {
                    count++
                }
            }
            count
        }
    }

    fun getRemainingGridSlots(): Int {
        val totalClipsInGrid =
            _mediaItems.value.sumOf { item ->
                item.clips?.size ?: 1
            }

        // An item with a null clip list takes one slot. For example, clip lists of 4, 1 and null
        // use 6 slots, leaving 54; more than 60 in use gives 0, not a negative count.
        val remainingSlots = 60 - totalClipsInGrid

        return if (remainingSlots < 0) 0 else remainingSlots
    }

    /**
     * For other project types this is countMediaItems minus the picked files that have both a uri
     * and a path, never below 0. For example, 5 slots and 2 filled files give 3, and 5 slots with
     * 7 files give 0.
     */
    fun countRemainingFiles(videoProjectType: String): Int {
        return if (videoProjectType == "Create") {
            getRemainingGridSlots()
        } else {
            val totalMediaItems = countMediaItems(videoProjectType)
            val filesWithContent = clipFilesFlow.value.count { file ->
                file.uriString.isNotEmpty() && file.path.isNotEmpty()
            }

            val remainingFiles = totalMediaItems - filesWithContent

            if (remainingFiles < 0) 0 else remainingFiles
        }
    }

    /**
     * The sum of item durations rounded to three decimals. It can differ from totalDuration, which
     * is the last item's end time.
     */
    fun getTotalDuration() = UiUtils.roundToThreeDecimals(
        _mediaItems.value.sumOf { item ->
            item.duration ?: 0.0
        }
    )

    /**
     * Publishes the plain list with every clip's file set to null, then pairs clips with picked
     * files in order: the n-th clip across all items gets the n-th file's stableId. Pairing stops
     * when the files run out; items with 2 and 3 clips and 4 files give 4 entries, and the last
     * clip gets none. An item without an id is keyed media_<its index>.
     */
    fun rebuildClipMapping() {
        _mediaItems.value = mediaItems.map { m ->
            m.copy(
                clips = m.clips?.map { clip -> clip.copy(file = null) }
            )
        }

        clipMediaMap.clear()
        var flatIndex = 0
        mediaItems.forEachIndexed { mediaIndex, media ->
            media.clips?.forEachIndexed { clipIndex, _ ->
                if (flatIndex < clipFiles.value.size) {
                    val file = clipFiles.value[flatIndex]
                    val mediaId = media.id ?: "media_$mediaIndex"
                    clipMediaMap[mediaId to clipIndex] = file.stableId
                    flatIndex++
                }
            }
        }

        DebugLog.write("GRID_VM_LOG", "Built clip mapping with ${clipMediaMap.size} entries")
    }

    /**
     * Marks processing on Main, lays out times on IO, then publishes on Main. Each item starts
     * where the previous one ended, with a null duration counted as 0. For example, durations 2.5,
     * null and 4 give 0–2.5, 2.5–2.5 and 2.5–6.5.
     */
    suspend fun loadMediaItems(items: List<MediaItem2>) {
        var hasGridItems = false

        withContext(Dispatchers.Main) {
            isProcessing.value = true
        }

        val loadedItems = withContext(Dispatchers.IO) {
            var currentStart = 0.0
            items.map { item ->
                if (item.isGridItem == true) hasGridItems = true
                val duration = item.duration ?: 0.0
                val updated = item.copy(
                    startTime = UiUtils.roundToThreeDecimals(currentStart),
                    endTime = UiUtils.roundToThreeDecimals(currentStart + duration)
                )
                currentStart += duration
                updated
            }
        }

        withContext(Dispatchers.Main) {
            // applyLoadedState takes ObjectRef holders and assigns their elements to the timeline
            // and picked-file flows.
            val loadedMedia = Ref.ObjectRef<List<MediaItem2>>()
            loadedMedia.element = loadedItems
            val loadedFiles = Ref.ObjectRef<List<FileSelectionModel>>()
            // The picked-file list is rebuilt from the clips, item by item and clip by clip,
            // skipping clips that have no file.
            loadedFiles.element = loadedItems.flatMap { item -> item.clips.orEmpty().mapNotNull { it.file } }
            applyLoadedState(this@PelroLioSelectionViewModel, loadedMedia, loadedFiles)
            gridCreated.value = hasGridItems
            // Runs after the items are published, since it reads the last item's end time from the
            // flow.
            updateTotalDuration()
            isProcessing.value = false
        }
    }

    /**
     * Sets the duration label, category and (title, template id) from the template itself, using
     * the n_a string when the title or id is missing.
     */
    fun applyTemplateMetadata(template: Template) {
        // The template carries its own details (length, category, id).
        run {
            val generalInfo = template
            val duration = MediaInfo.formatDuration(generalInfo.duration.toString())
            templateDurationLabel.value = duration
            templateCategory.value = generalInfo.category
            val templateLabel = template.title ?: UiUtils.getStringRes(R.string.n_a)

            val templateId = generalInfo.templateId ?: UiUtils.getStringRes(R.string.n_a)
            this@PelroLioSelectionViewModel.templateLabel.value = Pair(templateLabel,templateId)
        }
    }

    /**
     * Hands the template's layers to the injected view models. Texts and stickers receive
     * getTotalDuration(), so the timeline should be in place first. Filters, effects, frames, gifs
     * and speed are written only when present, so earlier values stay when the template has none;
     * cutouts are cleared either way.
     */
    fun applyTemplateData(template: Template) {
        DebugLog.write("GRID_VM_LOG", "Template Data-> ID: ${template.templateId}")

        val clips = template.layers
        val information = template.generalInfo
        clips?.textLayers?.let { textLayers ->
            DebugLog.write("GRID_VM_LOG", "Template Data-> Texts: ${textLayers.size}")
            textLayers.forEach { layer ->
                DebugLog.write(
                    "GRID_VM_LOG",
                    "Loaded TemplateText id:${layer.layerId}, content:${layer.content}, ${layer.startTime}-${layer.endTime}, fontSize:${layer.fontSize}, xy:${layer.positionX}:${layer.positionY}"
                )
            }
            textViewModel.loadTexts(textLayers, getTotalDuration().toFloat())
        }

        this@PelroLioSelectionViewModel.templateInfo.value = information
        this@PelroLioSelectionViewModel.templateId.value = template.templateId
        template.filterLayers
            ?.let {
            DebugLog.write("GRID_VM_LOG", "Template Data-> Filters: ${it.size}")
                filterViewModel.replaceFilters(it)
        }
        template.effectLayers
            ?.let {
            DebugLog.write("GRID_VM_LOG", "Template Data-> Effects: ${it.size}")
            activeEffectsViewModel.setEffects(it)
            }

        template.cutoutLayers?.let { cutouts ->
            DebugLog.write(
                "GRID_VM_LOG",
                "Template Data-> Cutout: ${cutouts.size}, ${cutouts.joinToString { it.toString() }}"
            )
            // Cutouts are cleared before being set, and cleared when the template has none, so
            // cutouts from an earlier template do not remain.
            cutoutsViewModel.clearLayers()
            cutoutsViewModel.setLayers(cutouts)
        } ?: cutoutsViewModel.clearLayers()

        clips?.stickerLayers?.let { stickers ->
            DebugLog.write("GRID_VM_LOG", "Template Data-> Stickers: ${stickers.size}")
            this@PelroLioSelectionViewModel.templateStickers.value = stickers
            // Stickers already loaded are dropped before the template's stickers are added.
            stickerViewModel.clearStickers()
            stickerViewModel.addStickers(
                stickers,
                getTotalDuration().toFloat(),
                false
            )
        }

        template.frameLayers?.let {
            DebugLog.write("GRID_VM_LOG", "Template Data-> Frames: ${it.size}")
            templateFrames.value = it
        }

        template.gifLayers?.let {
            DebugLog.write("GRID_VM_LOG", "Template Data-> Gifs: ${it.size}")
            templateGifs.value = it
        }

        // The speed goes both to the canvas size here and to the shared UI controls.
        template.compositionSpeed?.let {
            setCanvasSize(it)
            uiStateControlsViewModel.compositionSpeed.value = it
        }

    }


    /**
     * Takes the last item's end time rather than summing durations; an empty timeline gives 0.
     */
    fun updateTotalDuration() {
        totalDuration = _mediaItems.value.lastOrNull()?.endTime ?: 0.0
    }

    /**
     * Appends files to the picked list, renaming any whose stableId is already there, and records
     * each one under its original path. It then publishes the list once and preloads dimensions in
     * the background. An empty list does nothing.
     */
    fun addInitialFiles(files: List<FileSelectionModel>) {
        if (files.isEmpty()) return

        val current = clipFiles.value.toMutableList()

        files.forEach { file ->

            val uniqueId = if (current.any { it.stableId == file.stableId }) {
                "${file.stableId.substringBefore("_")}_${System.currentTimeMillis()}_${current.size}"
            } else {
                file.stableId
            }

            val updatedFile = file.copy(
                stableId = uniqueId,

            )

            current.add(updatedFile)

            clipIdsByFolder.getOrPut(file.path) { mutableListOf() }
                .add(updatedFile.stableId)
        }

        clipFiles.value = current

        // Preloading runs on viewModelScope after the list is published, so callers do not wait
        // for it. It preloads the files as they were passed in, before any renaming.
        viewModelScope.launch {
            files.forEach { DimensionCache.preload(it) }
        }

        DebugLog.write("GRID_VM_LOG", "Initial->addAllToSelections: ${files.size} files")
    }

    /**
     * Adds files to the end of the timeline for a fresh project, either as one grid item or as one
     * single item per file, advancing totalDuration, and then empties the picked list. Cutouts are
     * cleared first; an empty list returns before that happens.
     */
    fun addFilesCreate(files: List<FileSelectionModel>, isGridItem: Boolean) {
        DebugLog.write("GRID_VM_LOG", "addFilesCreate-> Adding ${files.size} files, isGridItem: $isGridItem")
        if (files.isEmpty()) return

        cutoutsViewModel.clearLayers()

        if (isGridItem) {
            // With isGrid true an image lasts 1 second; videos keep their own length.
            val resolvedFiles = files.map { withResolvedMetadata(true, it, true) }
            val gridDuration = resolvedFiles.sumOf { it.uriDuration }
            val gridStart = totalDuration
            val newTotal = gridStart + gridDuration

            // Layout whose first entry has as many slots as files were picked
            val layout = GridLayouts.layouts.firstOrNull { group ->
                group.gridLayouts.isNotEmpty() && group.gridLayouts[0].slotCount == files.size
            }?.gridLayouts?.firstOrNull()

            var offset = 0.0
            // Each grid clip starts after the lengths of the files before it and ends with the
            // grid. For example, files of 3, 5 and 2 seconds give clips 0–10, 3–10 and 8–10 with
            // durations 10, 7 and 2, and the item lasts 10.
            val gridClips = resolvedFiles.mapIndexed { index, file ->
                val clip = Clip(
                    id = "grid_clip_${index + 1}_${UUID.randomUUID()}",
                    duration = gridDuration - offset,
                    startTime = offset,
                    endTime = gridDuration,
                    zoomPan = null,
                    file = file
                )
                offset += file.uriDuration
                clip
            }

            // The item is placed at the current totalDuration. Its layout is null when no layout
            // group's first layout has as many slots as there are files.
            val gridItem = MediaItem2(
                clips = gridClips,
                compositionType = "grid",
                duration = UiUtils.roundToThreeDecimals(offset),
                endTime = UiUtils.roundToThreeDecimals(newTotal),
                id = "grid_${UUID.randomUUID()}",
                layout = layout,
                startTime = UiUtils.roundToThreeDecimals(gridStart),
                transition = null,
                isGridItem = true,
                videoCount = files.size
            )
            appendMediaItem(gridItem)
            selectedMediaItem.value = gridItem
            totalDuration = newTotal
            gridCreated.value = true
        } else {
            // For example, a totalDuration of 4 and files of 3 and 6 seconds give items 4–7 and
            // 7–13; an image here lasts 3 seconds. Each new item becomes the selected one, so the
            // last file's item stays selected.
            for (file in files) {
                val resolvedFile = withResolvedMetadata(false, file, true)
                val itemStart = totalDuration
                val itemEnd = resolvedFile.uriDuration + itemStart
                val clip = Clip(
                    id = "clip_${UUID.randomUUID()}",
                    duration = resolvedFile.uriDuration,
                    startTime = 0.0,
                    endTime = resolvedFile.uriDuration,
                    zoomPan = null,
                    file = resolvedFile
                )
                val singleItem = MediaItem2(
                    clips = listOf(clip),
                    compositionType = "clip",
                    duration = resolvedFile.uriDuration,
                    endTime = UiUtils.roundToThreeDecimals(itemEnd),
                    id = "media_${UUID.randomUUID()}",
                    layout = ItemLayout(id = 0, name = "Single Video Layout", slotCount = 1),
                    startTime = UiUtils.roundToThreeDecimals(itemStart),
                    transition = null,
                    isGridItem = false,
                    videoCount = 1
                )
                appendMediaItem(singleItem)
                selectedMediaItem.value = singleItem
                totalDuration = itemEnd
            }
        }

        _mediaItems.value.forEachIndexed { index, item ->
            DebugLog.write("GRID_VM_LOG", "addFileCreates->\nMediaItem $index:  $item")
        }
        mediaItemCount.intValue = mediaItemCount.intValue + files.size
        // The picked files are now on the timeline, so the selection list and folder index are
        // emptied.
        clearPelroLio()
    }

    /**
     * Order matters here. The selection and music are set first, then loadMediaItems publishes
     * items and files, then totalDuration is read from them, and only then do the two draft steps
     * run on Main.
     */
    suspend fun loadDraft(
        action: String?,
        draft: ProjectsEntity
    ) {
        DebugLog.write("DRAFT_LOADING", "Loading draft with ${draft.mediaItems.size} media items")

        withContext(Dispatchers.Main) {
            selectedFile.value = null
        }

        // Any other action leaves the flag as it was.
        if (action == "No Logo") {
            hasNoLogo = true
        }

        withContext(Dispatchers.Main) {
            setSelectedMusic(draft.audioFile)
        }

        loadMediaItems(draft.mediaItems)

        withContext(Dispatchers.Main) {
            updateTotalDuration()
        }

        DebugLog.write(
            "DRAFT_LOADING",
            "Loaded ${_mediaItems.value.size} media items successfully: appVersion:${draft.activationVersion}"
        )

        // The draft's template id, export size, layers and canvas size.
        withContext(Dispatchers.Main) {
            AddFilesFromDraftsStep3(this@PelroLioSelectionViewModel, draft)()
            AddFilesFromDraftsStep4(this@PelroLioSelectionViewModel, draft)()
        }
    }

    /**
     * The selection as a project row: the timeline, the music, the editor's layers and the
     * template's details as they stand now. The date is written in English and lowercased, so
     * "PM" is stored as "pm".
     */
    fun buildProject(
        id: Long,
        name: String,
        templateId: String,
        createdUri: String?,
        projectType: String,
        projectStatus: String,
        templateCategory: String,
    ): ProjectsEntity {
        // Read once, so the stored list and the clip count come from the same timeline.
        val items = _mediaItems.value
        // A null clip list counts as 0 in totalTemplateClips, while getRemainingGridSlots counts
        // it as 1. Layers and effects are read from the injected view models' current values, and
        // the duration is formatted from getTotalDuration(), the rounded sum of item durations.
        return ProjectsEntity(
            id = id,
            draftFolder = name,
            templateId = templateId,
            projectStatus = projectStatus,
            projectType = projectType,
            templateCategory = templateCategory,
            createdUri = createdUri,
            mediaItems = items.toMutableList(),
            audioFile = selectedMusic.value,
            selectedFrameItem = exportSettings,
            totalTemplateClips = items.sumOf { it.clips?.size ?: 0 },
            // The selection does not hold the template's premium flag.
            isPremium = false,
            layers = Layers(textViewModel.textLayers.value, stickerViewModel.stickers.value),
            dateTime = SimpleDateFormat("dd MMM,yyyy - hh:mma", Locale.ENGLISH).format(Date()).lowercase(Locale.ROOT),
            duration = MediaInfo.formatDuration(getTotalDuration()),
            activationVersion = versionCode,
            generalInfo = templateInfo.value,
            isWaterMarkRemoved = hasNoLogo,
            cutoutLayers = cutoutsViewModel.getLayersFlow().value,
            filterLayers = filterViewModel.filters.value.map { it.configFlow.value },
            gifLayers = templateGifs.value,
            frameLayers = templateFrames.value,
            effectLayers = activeEffectsViewModel.getEffectsFlow().value.map { it.config.value },
            compositionSpeed = canvasSize.value,
        )
    }

    /**
     * With a null projectsDBViewModel nothing runs and processComplete is never called. Otherwise
     * saveProject runs on IO in a new CoroutineScope that is not tied to viewModelScope, and its
     * result is passed to processComplete on Main.
     */
    fun createProject(
        projectsDBViewModel: ProjectsDBViewModel?,
        templateCategory: String,
        templateId: String,
        projectStatus: String,
        projectType: String,
        isEdit: Boolean = false,
        thumbnailUri: Uri? = null,
        processComplete: (Boolean) -> Unit
    ) {
        if (projectsDBViewModel != null) {
            var projectSaved = false
            CoroutineScope(Dispatchers.IO).launch {
                projectSaved = projectsDBViewModel.saveProject(
                    templateId,
                    this@PelroLioSelectionViewModel,
                    thumbnailUri,
                    projectType,
                    projectStatus,
                    templateCategory,
                    isEdit
                )
                withContext(Dispatchers.Main) {
                    processComplete(projectSaved)
                }
            }
        }
    }

    /**
     * Sets the item count, lays out times on the plain list, then applies layers and details.
     * applyTemplateData reads getTotalDuration() from the timeline flow.
     */
    fun loadTemplate(selectedTemplate: Template) {
        DebugLog.write("TEMPLATE_LOADING", "Loading template files")
        mediaItemCount.intValue = selectedTemplate.mediaItems?.size ?: 0
        recalculateStartTimes()
        applyTemplateData(selectedTemplate)
        applyTemplateMetadata(selectedTemplate)
    }

    /**
     * Puts the file into the first clip, searching items in order, whose file is null or has an
     * empty path. A video shorter than that clip's duration is refused and false is returned;
     * images are not checked for length. On success the first empty picked-file slot is filled as
     * well.
     */
    fun addFileToTemplate(pickerForTemplate: String, file: FileSelectionModel): Boolean {
        val isImage = if (file.fileType == "Image") 1 else 0
        // The id the filled clip's file takes. For "simple", an image takes the first picked file
        // with a non-empty path, and anything else takes the first with an empty path. Otherwise
        // it takes the first picked file with an empty path. With no match, the file keeps its own
        // stableId.
        val requiredId =
            if (pickerForTemplate == "simple") clipFiles.value.firstOrNull { isImage == if (it.path.isNotEmpty()) 1 else 0 }?.stableId
                ?: file.stableId
            else clipFiles.value.firstOrNull { it.path.isEmpty() }?.stableId ?: file.stableId

        DebugLog.write(
            "GRID_VM_LOG",
            "MediaItems: ${_mediaItems.value.size}, REQUIRED:$requiredId, LIST:${clipFiles.value.firstOrNull { it.path.isEmpty() }?.stableId},  FILE:${file.stableId}"
        )

        var added = false

        // update is inline, so the return false below leaves addFileToTemplate before any new list
        // is set, and the timeline stays as it was.
        _mediaItems.update { list ->
            list.map { item ->
                val clips = item.clips

                val updatedClips = if (clips != null) {
                    clips.map { clip ->
                        val existingFile = clip.file
                        val clipId = clip.id
                        val clipDuration = clip.duration

                        // added makes only the first empty clip take the file; later empty clips
                        // are copied unchanged.
                        if (!added && (existingFile == null || existingFile.path.isEmpty())) {
                            if (file.fileType == "Video") {
                                // For example, a 3.2 second video against a 5 second clip is
                                // refused, while a 6 second one is accepted. A null clip duration
                                // counts as 0, so any video fits.
                                if ((file.uriDuration < (clipDuration ?: 0.0))
                                ) {
                                    DebugLog.write(
                                        "GRID_VM_LOG",
                                        "addTemplateFile->FAILS---FILETYPE${file.fileType}, ${file.uriDuration}, $clipDuration"
                                    )
                                    return false // Stop adding here without changing other items
                                }
                            }

                            val finalFile =
                                withResolvedMetadata(item.isGridItem == true, file, true)
                            DebugLog.write("GRID_VM_LOG", "addTemplateFile->clipId:$clipId, ${file.stableId}, ${finalFile.stableId}")

                            added = true

                            // The clip keeps its id unless it has none.
                            clip.copy(
                                file = finalFile.copy(stableId = requiredId),
                                id = if (clipId.isNullOrEmpty()) "clip_${UUID.randomUUID()}" else clipId
                            )
                        } else {
                            DebugLog.write("GRID_VM_LOG", "addTemplateFile->FAILS---CLIP---$existingFile")
                            clip
                        }
                    }
                } else {
                    DebugLog.write("GRID_VM_LOG", "addTemplateFile->NOO-clips")
                    // An item with a null clip list comes out with an empty one.
                    emptyList()
                }

                item.copy(clips = updatedClips)
            }
        }

        // The selection slot filled here is the same one whose stableId the clip took, when
        // requiredId came from an empty slot.
        if (added) {
            updateSelectedMediaItemFromFile(file)
        }

        return added
    }


    /**
     * Appends one file to the picked list, renaming it the same way as addInitialFiles when its
     * stableId is taken. For example, a second "img_7" with 2 files in the list becomes
     * "img_<millis>_2".
     */
    fun addFileToSelections(file: FileSelectionModel) {
        val uniqueId = if (clipFiles.value.any { it.stableId == file.stableId }) {
            "${file.stableId.substringBefore("_")}_${System.currentTimeMillis()}_${clipFiles.value.size}"
        } else {
            file.stableId
        }

        val updatedFile = file.copy(
            stableId = uniqueId,

        )

        clipFiles.value = clipFiles.value.toMutableList().apply { add(updatedFile) }

        // Indexed under the file's path with its new id, so removeFileFromSelections can find it.
        clipIdsByFolder
            .getOrPut(file.path) { mutableListOf() }
            .add(updatedFile.stableId)

        viewModelScope.launch {
            DimensionCache.preload(updatedFile)
        }

        DebugLog.write(
            "GRID_VM_LOG",
            "Initial->addToSelections:${updatedFile.stableId} ${updatedFile.path}, ${updatedFile.uriDuration}"
        )
    }

    /**
     * Adds the item to the end without touching times; callers set the item's start and end
     * themselves.
     */
    fun appendMediaItem(mediaItem: MediaItem2) {
        val updatedValue = _mediaItems.value.toMutableList().apply {
            add(mediaItem)
        }
        _mediaItems.value = updatedValue
    }

    /**
     * Returns a copy of mi with its clips replaced by one clip holding the file; nothing is
     * published. The new clip keeps the first old clip's id, zoomPan and transition, or takes
     * clip_<index + 1> as its id. It takes the item's start, end and duration, falling back to the
     * file's length. For example, an item 2–7 lasting 5 gives a 2–7 clip of 5 seconds whatever the
     * file's length. A missing item id becomes template_media_<uuid>.
     */
    fun addClipToMediaItem(
        mi: MediaItem2,
        file: FileSelectionModel,
        index: Int
    ): MediaItem2 {

        val existingClips = mi.clips

        val newStableId = existingClips?.firstOrNull()?.id
            ?: "clip_${index + 1}"

        val newStart = mi.startTime ?: 0.0
        val newEnd = mi.endTime ?: file.uriDuration
        val clipDuration = mi.duration ?: file.uriDuration

        val newClip = Clip(
            id = newStableId,
            duration = clipDuration,
            startTime = newStart,
            endTime = newEnd,
            zoomPan = existingClips?.firstOrNull()?.zoomPan,
            transition = existingClips?.firstOrNull()?.transition,
            file = file
        )

        val updatedClips = listOf(newClip)

        val updatedMi = mi.copy(
            clips = updatedClips,
            id = mi.id ?: "template_media_${UUID.randomUUID()}"
        )

        return updatedMi
    }

    /**
     * Lays the plain list end to end from 0, rounding each start and end; totalDuration becomes
     * the unrounded sum. For example, durations 2 and 3 give 0–2 and 2–5, with a total of 5.
     */
    fun recalculateStartTimes() {
        var currentStart = 0.0

        for (index in mediaItems.indices) {
            val mediaItem = mediaItems[index]
            val mediaDuration = mediaItem.duration ?: 0.0
            val startTime = UiUtils.roundToThreeDecimals(currentStart)
            val endTime = UiUtils.roundToThreeDecimals(currentStart + mediaDuration)

            mediaItems[index] = mediaItem.copy(
                startTime = startTime,
                endTime = endTime
            )

            currentStart += mediaDuration
        }

        totalDuration = currentStart
    }

    /**
     * Clears the timeline, picked files, selection, template details and every injected layer view
     * model. Unlike resetState, it also starts exportSettings afresh and clears hasNoLogo.
     */
    fun resetAll() {
        _mediaItems.value = emptyList()
        clipFiles.value = emptyList()
        clipIdsByFolder.clear()
        totalDuration = 0.0
        mediaItems.clear()
        setSelectedMusic(null)
        selectedFile.value = null
        selectClipByStableId(null)
        selectedIndex.intValue = 0
        exportSettings = FrameSize()
        templateLabel.value = Pair("","")
        hasNoLogo = false
        thumbnail = null
        templateId.value = null
        templateStickers.value = null
        templateFrames.value = null
        templateGifs.value = null
        templateInfo.value = null
        setCanvasSize(CompositionSpeed())
        uiStateControlsViewModel.compositionSpeed.value = CompositionSpeed()
        cutoutsViewModel.clearLayers()
        // Effects are cleared by assigning an empty list to the effects flow.
        activeEffectsViewModel.getEffectsFlow().value = emptyList()
        filterViewModel.deselectAll()
        textViewModel.clearTexts()
        stickerViewModel.clearStickers()

    }

    /**
     * The same as resetAll, except that exportSettings and hasNoLogo are kept.
     */
    fun resetState() {
        _mediaItems.value = emptyList()
        clipFiles.value = emptyList()
        clipIdsByFolder.clear()
        totalDuration = 0.0
        mediaItems.clear()
        setSelectedMusic(null)
        selectedFile.value = null
        selectClipByStableId(null)
        selectedIndex.intValue = 0
        templateLabel.value = Pair("","")
        thumbnail = null
        templateId.value = null
        templateStickers.value = null
        templateFrames.value = null
        templateGifs.value = null
        templateInfo.value = null
        setCanvasSize(CompositionSpeed())
        uiStateControlsViewModel.compositionSpeed.value = CompositionSpeed()
        cutoutsViewModel.clearLayers()
        activeEffectsViewModel.getEffectsFlow().value = emptyList()
        filterViewModel.deselectAll()
        textViewModel.clearTexts()
        stickerViewModel.clearStickers()
    }

    /**
     * Runs when the picker opens: clears the selections and, for a template, lays out one empty
     * slot per template clip (MediaPickerLoadJob).
     */
    suspend fun restoreSelection(
        context: Context,
        videoProjectType: String,
        currentTab: String,
        enableSelection: Boolean,
        mediaFilesMap: MutableMap<String, Pair<String, String>>,
        isGeneratingMusic: MutableState<Boolean>
    ) = kotlinx.coroutines.coroutineScope {
        // coroutineScope returns only once every coroutine the job starts in that scope has
        // finished, so callers resume after the whole load.
        MediaPickerLoadJob(this@PelroLioSelectionViewModel, videoProjectType, enableSelection, isGeneratingMusic, context, mediaFilesMap, currentTab)(this)
    }

    /**
     * Closing the picker's folder sheet: with files picked the exit prompt asks first; otherwise
     * the picker closes.
     */
    fun onFolderSheetClosed(
        context: Context,
        files: List<FileSelectionModel>,
        allowMultiSelect: Boolean,
        pathMap: Map<String, Pair<String, String>>,
        exitPrompt: MutableState<Boolean>,
        onDismiss: () -> Unit
    ) {
        // A file counts as picked when it has a non-empty uri.
        if (files.any { it.uriString.isNotEmpty() }) {
            exitPrompt.value = true
        } else {
            closeMediaPicker(allowMultiSelect, context, this, onDismiss, pathMap)
        }
    }

    /**
     * Empties the picked list and the folder index; the timeline is left alone.
     */
    fun clearPelroLio() {
        clipFiles.value = emptyList()
        clipIdsByFolder.clear()
    }

    /**
     * Removes the clip whose file has this stableId. In a grid, the clip leaves the grid: with one
     * clip left the grid becomes a single item, and with more it shrinks to its longest file and
     * gets a layout for its new clip count. A non-grid item is removed, and the items after it
     * move back by its duration. Unknown ids change nothing.
     */
    fun deleteFile(stableId: String) {
        DebugLog.write("DELETE_LOG", "Deleting file with stableId: $stableId")
        val found = findClipByStableId(stableId) ?: return
        val (mediaItem, _, clipIndex) = found
        val isGrid = mediaItem.isGridItem == true
        // indexOf uses data class equality. When the clip was found only in the plain list, this
        // is -1 and neither branch runs, though selectedIndex is still reset.
        var mediaIndex = _mediaItems.value.indexOf(mediaItem)
        selectedIndex.intValue = 0

        if (isGrid && mediaIndex != -1) {
            val clips = mediaItem.clips
            val mediaId = mediaItem.id
            if (clips != null) {
                val remainingClips = clips.toMutableList()
                remainingClips.removeAt(clipIndex)

                if (remainingClips.size == 1) {
                    // A grid with one clip left turns back into a single clip item
                    val remainingClip = remainingClips.first()
                    val file = remainingClip.file
                    val clipDuration = remainingClip.duration
                    if (file != null) {
                        // A grid_ id becomes media_ with the same suffix; a missing id gets a new
                        // one.
                        val newMediaId = mediaId?.replace("grid_", "media_") ?: "media_${UUID.randomUUID()}"
                        val newClipId = remainingClip.id ?: "clip_${UUID.randomUUID()}"
                        val clipStart = remainingClip.startTime ?: 0.0
                        val clipEnd = remainingClip.endTime ?: clipDuration ?: 0.0
                        val singleClip = Clip(
                            id = newClipId,
                            duration = remainingClip.duration,
                            startTime = clipStart,
                            endTime = clipEnd,
                            zoomPan = remainingClip.zoomPan,
                            transition = remainingClip.transition,
                            file = file
                        )
                        val itemDuration = clipDuration ?: file.uriDuration
                        val itemStart = mediaItem.startTime
                        // The item keeps the grid's start and lasts as long as the remaining clip,
                        // or as long as its file when the clip has no duration.
                        val itemEnd = (itemStart ?: 0.0) + (clipDuration ?: file.uriDuration)
                        val singleItem = MediaItem2(
                            clips = listOf(singleClip),
                            compositionType = "clip",
                            duration = itemDuration,
                            endTime = itemEnd,
                            id = newMediaId,
                            layout = null,
                            startTime = itemStart,
                            transition = mediaItem.transition,
                            isGridItem = false,
                            videoCount = 1
                        )
                        val updatedItems = _mediaItems.value.toMutableList()
                        updatedItems[mediaIndex] = singleItem
                        _mediaItems.value = updatedItems
                        removeFileFromSelections(stableId)
                        updateTotalDuration()
                        _mediaItems.value.forEachIndexed { index, item ->
                            DebugLog.write(
                                "GRID_VM_LOG",
                                "convertGridToSingleMediaItemAfterDeletion->\nMediaItem $index:  $item"
                            )
                        }
                    }
                } else {
                    // A grid lasts as long as its longest remaining file, measured by file length,
                    // not clip duration. For example, files of 4, 7 and 2 seconds starting at 10
                    // give a duration of 7 and an end of 17.
                    val longestDuration = remainingClips.maxOfOrNull { it.file?.uriDuration ?: 0.0 } ?: 0.0
                    val updatedGrid = mediaItem.copy(
                        clips = remainingClips,
                        duration = longestDuration,
                        endTime = (mediaItem.startTime ?: 0.0) + longestDuration,
                        videoCount = remainingClips.size
                    )
                    val updatedItems = _mediaItems.value.toMutableList()
                    updatedItems[mediaIndex] = updatedGrid
                    _mediaItems.value = updatedItems
                    removeFileFromSelections(stableId)
                    updateTotalDuration()

                    if (_mediaItems.value.isNotEmpty() && mediaId != null) {
                        // Looked up again by id, since the item in the list has just been
                        // replaced.
                        val gridItem = findMediaItemById(mediaId)
                        if (gridItem != null && gridItem.isGridItem == true) {
                            // Pick the layout matching the new clip count
                            val group = GridLayouts.layouts.firstOrNull { group ->
                                group.gridLayouts.isNotEmpty() && group.gridLayouts[0].slotCount == gridItem.videoCount
                            }
                            // Null when no layout group starts with a layout of that many slots.
                            val layout = group?.gridLayouts?.getOrNull(0)
                            val gridIndex = _mediaItems.value.indexOf(gridItem)
                            if (gridIndex != -1) {
                                val withLayout = gridItem.copy(layout = layout)
                                val itemsWithLayout = _mediaItems.value.toMutableList()
                                itemsWithLayout[gridIndex] = withLayout
                                _mediaItems.value = itemsWithLayout
                                _mediaItems.value.forEachIndexed { index, item ->
                                    DebugLog.write(
                                        "GRID_VM_LOG",
                                        "updateSelectedMediaGridLayout->\nMediaItem $index:  $item"
                                    )
                                }
                            }
                        }
                    }

                    selectedIndex.intValue = 0
                    _mediaItems.value.forEachIndexed { index, item ->
                        DebugLog.write("GRID_VM_LOG", "deleteClipFromGrid->\nMediaItem $index:  $item")
                    }
                }
            }
        } else if (mediaIndex >= 0 && mediaIndex < _mediaItems.value.size) {
            val removedDuration = _mediaItems.value[mediaIndex].duration ?: 0.0
            val updatedItems = _mediaItems.value.toMutableList()
            updatedItems.removeAt(mediaIndex)
            // For example, items 0–3, 3–8 and 8–10 with the second one (5 seconds) deleted give
            // 0–3 and 3–5.
            while (mediaIndex < updatedItems.size) {
                val item = updatedItems[mediaIndex]
                val newStart = (item.startTime ?: 0.0) - removedDuration
                val newEnd = (item.endTime ?: 0.0) - removedDuration
                updatedItems[mediaIndex] = item.copy(
                    endTime = UiUtils.roundToThreeDecimals(newEnd),
                    startTime = UiUtils.roundToThreeDecimals(newStart)
                )
                mediaIndex++
            }
            _mediaItems.value = updatedItems
            removeFileFromSelections(stableId)
            totalDuration = updatedItems.lastOrNull()?.endTime ?: 0.0
        }
    }

    /**
     * Drops the stableId from the picked list and from every folder's id list, removing folders
     * left empty, and clears selectedFile if it was that file. The timeline is not touched.
     */
    fun removeFileFromSelections(stableId: String) {
        clipFiles.value = clipFiles.value.filterNot { it.stableId == stableId }

        val iterator = clipIdsByFolder.iterator()
        while (iterator.hasNext()) {
            val mutableList = iterator.next().value
            mutableList.remove(stableId)
            if (mutableList.isEmpty()) iterator.remove()
        }

        if (selectedFile.value?.stableId == stableId)
        selectedFile.value = null
    }

    /**
     * Returns the first clip in timeline order with that id, together with its item and its index
     * within that item; null when none matches.
     */
    fun findClipById(clipId: String): Triple<MediaItem2, Clip, Int>? {
        for (mediaItem in _mediaItems.value) {
            mediaItem.clips
                ?.forEachIndexed { index, clip ->
                    if (clip.id == clipId) {
                        return Triple(mediaItem, clip, index)
                    }

                }

        }
        return null
    }

    /**
     * Searches the timeline flow first, then the plain mediaItems list, so a clip present only in
     * the latter is still found.
     */
    fun findClipByStableId(stableId: String): Triple<MediaItem2, Clip, Int>? {
        for (mediaItem in _mediaItems.value) {
            mediaItem.clips?.forEachIndexed { index, clip ->
                if (clip.file?.stableId == stableId)
                    return Triple(mediaItem, clip, index)
            }
        }


        for (mediaItem in mediaItems) {
            mediaItem.clips?.forEachIndexed { index, clip ->
                if (clip.file?.stableId == stableId)
                    return Triple(mediaItem, clip, index)
            }
        }
        return null
    }

    /**
     * Sums the durations of items that have at least one clip whose file has a non-empty path. For
     * example, items of 3 seconds (filled) and 5 seconds (all clips empty) give 3.
     */
    fun getActiveDuration(): Double {
        val activeItems = _mediaItems.value.filter { item ->
            item.clips?.any { clip -> clip.file?.path?.isNotEmpty() == true } ?: false
        }
        val activeDuration = UiUtils.roundToThreeDecimals(activeItems.sumOf { it.duration ?: 0.0 })
        DebugLog.logKmp("ActiveDuration:$activeDuration")
        return activeDuration
    }

    /**
     * Returns (index, file). An out-of-range selectedIndex falls back to 0, and the file is that
     * item's first clip file or else the first item's firstClipSettings. An empty timeline or any
     * exception gives (0, null).
     */
    fun getFileAtSelectedIndex(): Pair<Int, FileSelectionModel?> {
        return try {
            val items = _mediaItems.value
            if (items.isEmpty()) {
                return Pair(0, null)
            }
            val index = if (selectedIndex.intValue >= 0 && selectedIndex.intValue < items.size) {
                selectedIndex.intValue
            } else {
                0
            }
            val file = items.getOrNull(index)?.clips?.firstOrNull()?.file
                ?: items.getOrNull(0)?.firstClipSettings
            Pair(index, file)
        } catch (e: Exception) {
            DebugLog.write("PICKER_LOG", "Error getting file from index: ${e.message}")
            Pair(0, null)
        }
    }

    /**
     * One uri per item whose firstClipSettings is present; other items are skipped, so positions
     * in the result need not match timeline indices.
     */
    fun getMediaUris(): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
        for (item in _mediaItems.value) {
            val uri = item.firstClipSettings?.uriString?.let { Uri.parse(it) }
            if (uri != null) {
                uris.add(uri)
            }
        }
        return uris
    }


    /**
     * Sets the canvas size state
     */
    fun setCanvasSize(size: CompositionSpeed) {
        canvasSize.value = size
    }

    /** The clips' own sound at [volume] (0 to 2), set in the loudness panel; the export keeps each clip's volume. */
    fun onOriginalLoudnessChanged(volume: Float) {
        // Every clip with a file gets the same volume; clips without a file keep a null file.
        _mediaItems.value = _mediaItems.value.map { item -> item.copy(clips = item.clips?.map { it.copy(file = it.file?.copy(volume = volume)) }) }
    }

    fun setSelectedMusic(selectedMusic: SelectedAudioFile?) {
        this.selectedMusic.value = selectedMusic
        DebugLog.write("GRID_VM_LOG", "Music added in selectionAudioModel::::" + this.selectedMusic.value?.audioName)
    }

    fun selectClipByStableId(id: String?) {
        DebugLog.write(
            "CLIP_EDITING_LOG",
            "Started with file stableId: $id"
        )

        // Finds the first clip in timeline order whose file has that stableId; a null id or no
        // match leaves selectedClip null.
        val target = id?.let { targetId ->
            _mediaItems.value.flatMap { mediaItem ->
                mediaItem.clips?.mapNotNull { clip ->
                    clip.takeIf { it.file?.stableId == targetId }
                } ?: emptyList()
            }.firstOrNull()
        }

        selectedClip.value = target
    }

    /**
     * startIndex is used only for logging; -1 skips the log.
     */
    fun selectMediaItem(startIndex: Int, mi: MediaItem2?) {
        selectedMediaItem.value = null
        selectedMediaItem.value = mi
        if (startIndex != -1) DebugLog.write(
            "GRID_VM_LOG",
            "LongPress-->setSelectedMediaItemModel->\nMediaItem $startIndex $mi"
        )
    }

    /** A clip tapped in the clip row becomes the selected clip, in the selected media item. */
    fun selectClip(mediaItem: MediaItem2, file: FileSelectionModel) {
        // Selects the clip first, then its item; selectClipByStableId finds the clip only if the
        // file is in the timeline.
        selectClipByStableId(file.stableId)
        selectMediaItem(-1, mediaItem)
    }

    /** The project is muted while no clip plays its original audio. */
    fun isMuted(): Boolean =
        _mediaItems.value.none { item -> item.clips.orEmpty().any { it.file?.enableOriginalAudio == true } }

    /** The clip row's mute toggle: every clip's original audio goes on when muted, else off. */
    fun toggleMute() {
        // isMuted() is true on an empty timeline too, since none() over no items holds, and the
        // map then has nothing to change. For example, one clip with its original audio on makes
        // isMuted false, so every clip is turned off.
        val enable = isMuted()
        _mediaItems.value = _mediaItems.value.map { item ->
            item.copy(clips = item.clips?.map { clip -> clip.copy(file = clip.file?.copy(enableOriginalAudio = enable)) })
        }
    }

    /** Moves a clip of a group to another slot of the same group; out-of-range slots change nothing. */
    fun moveClip(mediaItem: MediaItem2, fromIndex: Int, toIndex: Int) {
        // Clip times are not recomputed. For example, [a, b, c] moved from 0 to 2 gives [b, c, a].
        // A null clip list, or an item not found in the timeline by equality, also changes
        // nothing.
        val clips = mediaItem.clips?.toMutableList() ?: return
        val mediaIndex = _mediaItems.value.indexOf(mediaItem)
        if (mediaIndex == -1 || fromIndex !in clips.indices || toIndex !in clips.indices) return
        clips.add(toIndex, clips.removeAt(fromIndex))
        _mediaItems.value = _mediaItems.value.toMutableList().apply { this[mediaIndex] = mediaItem.copy(clips = clips) }
    }

    /**
     * A double-tapped group splits into one single item a clip, in its place, each as long as its
     * clip; the items after it move by the change in length.
     */
    fun splitGroup(index: Int, mediaItem: MediaItem2) {
        val items = _mediaItems.value.toMutableList()
        // Returns early unless the item at index still equals mediaItem.
        if (items.getOrNull(index) != mediaItem) return
        // Clips without a file are dropped. Each single item lasts its clip's duration, or its
        // file's length when that is null, and its clip runs from 0.
        val singles = mediaItem.clips.orEmpty().mapNotNull { clip ->
            val file = clip.file ?: return@mapNotNull null
            val duration = clip.duration ?: file.uriDuration
            MediaItem2(
                clips = listOf(clip.copy(startTime = 0.0, endTime = duration)),
                compositionType = "clip",
                duration = duration,
                id = "media_${UUID.randomUUID()}",
                layout = ItemLayout(id = 0, name = "Single Video Layout", slotCount = 1),
                isGridItem = false,
                videoCount = 1
            )
        }
        items.removeAt(index)
        items.addAll(index, singles)
        // The whole timeline is laid out again from 0. For example, A 0–2, then a group with clips
        // of 7 and 4, then B lasting 3, gives A 0–2, 2–9, 9–13 and B 13–16, for a total of 16.
        var start = 0.0
        _mediaItems.value = items.map { item ->
            val duration = item.duration ?: 0.0
            item.copy(startTime = UiUtils.roundToThreeDecimals(start), endTime = UiUtils.roundToThreeDecimals(start + duration)).also { start += duration }
        }
        totalDuration = start
    }

    /**
     * Indices outside the list change nothing. After the swap every item is laid out again from 0;
     * for example, durations [2, 5] swapped give 0–5 then 5–7, for a total of 7.
     */
    fun swapMediaItems(fromIndex: Int, toIndex: Int) {
        val currentList = _mediaItems.value.toMutableList()

        if (fromIndex < 0 || fromIndex >= currentList.size ||
            toIndex < 0 || toIndex >= currentList.size
        ) {
            return
        }

        Collections.swap(currentList, fromIndex, toIndex)


        var newStartTime = 0.0
        currentList.forEachIndexed { index, mediaItem ->
            val duration = mediaItem.duration ?: 0.0
            val startTime = UiUtils.roundToThreeDecimals(newStartTime)
            val endTime = UiUtils.roundToThreeDecimals(newStartTime + duration)

            currentList[index] = mediaItem.copy(
                startTime = startTime,
                endTime = endTime
            )

            newStartTime += duration
        }

        totalDuration = newStartTime

        _mediaItems.value = currentList
        DebugLog.write("GRID_VM_LOG", "swapMediaItems: Swapped media items at index $fromIndex and $toIndex")
    }

    /**
     * Updates a clip file within a media item
     * @param clipId The ID of the clip to update
     * @param updatedFile The new file data
     * @return true if update was successful, false otherwise
     */
    fun updateClipFile(
        clipId: String,
        updatedFile: FileSelectionModel,
        duration: Double?,
        zoomPan: ZoomPan?,
        updateScale: Boolean
        ): Boolean {
        // Replaces the clip with id clipId by one holding updatedFile and resolves its metadata,
        // then sets its duration. It shifts the items after it by the change in the item's length
        // and moves totalDuration with them. Returns false when no clip has that id.
        val clipData = findClipById(clipId) ?: return false
        val (mediaItem, clip, clipIndex) = clipData
        val mediaIndex =_mediaItems.value.indexOf(mediaItem)
        val newFile = withResolvedMetadata(
            mediaItem.isGridItem == true,
            updatedFile, true
        )
        // The duration must be non-null; a null throws here.
        val durationDouble = duration!!
        // For example, 8 seconds asked of a 6.4 second video gives 6.4, while for an image 8
        // stays.
        val finalDuration = if (durationDouble > newFile.uriDuration && newFile.fileType == "Video") {
            DebugLog.write("GRID_VM_LOG","updateClipFile: Clamping duration $durationDouble to ${newFile.uriDuration}")
            newFile.uriDuration
        } else {
            durationDouble
        }

        // Rounded to milliseconds; the clip's end is set to this duration as well.
        val newDuration = Math.round(finalDuration * 1000.0) / 1000.0

        val currentClips =
            mediaItem.clips?.toMutableList() ?: return false

        // With updateScale false, the clip keeps its own zoomPan and the passed one is ignored.
        val newZoomPan = if(updateScale) zoomPan else clip.zoomPan

        val updatedClip = clip.copy(duration = newDuration, endTime = newDuration, zoomPan = newZoomPan, file = newFile)
        currentClips[clipIndex] = updatedClip


        // A grid lasts as long as its longest clip
        val newMediaItemDuration = if (mediaItem.isGridItem == true) {
            // For example, grid files of 4, 9 and 6 seconds give 9, whatever durations the clips
            // have.
            currentClips.maxOfOrNull { it.file?.uriDuration ?: 0.0 } ?: 0.0
        } else {
            newDuration
        }
        val updatedMediaItemDuration = (newMediaItemDuration * 1000.0).roundToLong() / 1000.0

        val updatedMediaItem = mediaItem.copy(
            clips = currentClips,
            duration = updatedMediaItemDuration,
            endTime = (((mediaItem.startTime ?: 0.0) + updatedMediaItemDuration) * 1000.0).roundToLong() / 1000.0
        )

        val updatedMediaItems = _mediaItems.value.toMutableList().apply {
            this[mediaIndex] = updatedMediaItem
        }

        // For example, an item going from 5 to 6.457 gives 1.457, which is added to the start and
        // end of each later item and to totalDuration. With no change, nothing after the item
        // moves.
        val diffRounded = ((updatedMediaItemDuration - (mediaItem.duration ?: 0.0)) * 1000.0).roundToLong() / 1000.0

        if (diffRounded != 0.0) {
            for (i in mediaIndex + 1 until updatedMediaItems.size) {
                val nextMediaItem = updatedMediaItems[i]

                updatedMediaItems[i] = nextMediaItem.copy(
                    startTime = (((nextMediaItem.startTime ?: 0.0) + diffRounded) * 1000.0).roundToLong() / 1000.0,
                    endTime = (((nextMediaItem.endTime ?: 0.0) + diffRounded) * 1000.0).roundToLong() / 1000.0
                )
            }

            totalDuration = ((totalDuration + diffRounded) * 1000.0).roundToLong() / 1000.0
        }
        _mediaItems.value = updatedMediaItems

       // The edited file and clip become the selection.
       selectedFile.value = newFile

        DebugLog.logKmp(
            "updatedClipFile: $newFile"
        )

        selectedClip.value = currentClips[clipIndex]
        return true
    }

    /**
     * Fills the first picked file with an empty path, keeping that slot's stableId, volume and
     * original-audio flag. With no empty slot, the list is left as it was.
     */
    fun updateSelectedMediaItemFromFile(file: FileSelectionModel) {
        // Fill the first empty selection slot, keeping the slot's id and settings
        clipFiles.update { list ->
            val updatedFiles = list.toMutableList()
            val emptyIndex = updatedFiles.indexOfFirst { it.path.isEmpty() }
            if (emptyIndex != -1) {
                val slot = updatedFiles[emptyIndex]
                updatedFiles[emptyIndex] = file.copy(
                    stableId = slot.stableId,
                    volume = slot.volume,
                    enableOriginalAudio = slot.enableOriginalAudio
                )
                updatedFiles
            } else {
                list
            }
        }
    }


    companion object {
        /**
         * Fills in a file's orientation, size and duration. The size comes from the file itself
         * when forceResolve is false and its stored size passes the hasKnownMetadata test;
         * otherwise it comes from DimensionCache, and failing that from MediaInfo. Images last 1
         * second in a grid and 3 seconds otherwise; other files keep uriDuration.
         */
        @JvmStatic
        fun withResolvedMetadata(
            isGrid: Boolean,
            file: FileSelectionModel,
            forceResolve: Boolean
        ): FileSelectionModel {
            val uri = Uri.parse(file.uriString)
            // Consulted only when forceResolve is false.
            val hasKnownMetadata = file.path.isNotEmpty() && (
                (file.videoWidth > 0 && file.videoWidth != 1080) ||
                (file.videoHeight > 0 && file.videoHeight != 1920) ||
                file.videoHeight > file.videoWidth
            )
            val cacheKey = DimensionCache.cacheKey(file)
            // A null cache key means no cache lookup.
            val cachedData = if (cacheKey != null) DimensionCache.cache[cacheKey] else null
            val isPortrait = when {
                !forceResolve && hasKnownMetadata -> file.videoHeight >= file.videoWidth
                else -> cachedData?.isPortrait ?: MediaInfo.getIsPortraitMode(
                    uri,
                    file.fileType
                )
            }

            val (width, height) = when {
                !forceResolve && hasKnownMetadata -> {
                    Pair(file.videoWidth, file.videoHeight)
                }

                cachedData != null -> {
                    Pair(cachedData.width, cachedData.height)
                }

                else -> {
                    MediaInfo.getMediaWidthHeight(
                        uri,
                        file.fileType
                    )
                }
            }

            val duration = when {
                // The type is compared case-insensitively here, unlike the exact "Video" and
                // "Image" checks elsewhere.
                file.fileType.lowercase() == "image" -> if (isGrid) 1.0 else 3.0
                else -> file.uriDuration
            }

            // The shown size is stored the way round that isPortrait found it.
            val (shownWidth, shownHeight) = if (isPortrait == (height >= width)) Pair(width, height) else Pair(height, width)
            // For example, width 1920 and height 1080 with isPortrait true are stored as 1080 by
            // 1920; with isPortrait false they stay as they are.
            return file.copy(
                uriDuration = duration,
                videoWidth = shownWidth,
                videoHeight = shownHeight
            )
        }

        /**
         * Only a video longer than selectedDurationSec, with randomizeStart set, is changed:
         * uriStartTime is set to a random value in [0, length − selected). For example, a 20
         * second video and a 5 second selection start somewhere in [0, 15). Otherwise the file
         * comes back as it is.
         */
        @JvmStatic
        fun clampVideoDuration(
            file: FileSelectionModel,
            selectedDurationSec: Double?,
            randomizeStart: Boolean
        ): FileSelectionModel {
            return if (file.fileType == "Video" && selectedDurationSec != null &&
                !(file.uriDuration <= selectedDurationSec) && randomizeStart
            ) {
                val maxStart = file.uriDuration - selectedDurationSec
                val randomStartTime = Math.random() * maxStart
                file.copy(uriStartTime = randomStartTime)
            } else {
                file
            }
        }

        /**
         * It sits inside the companion, so it can write the private flows through model. The
         * timeline is set before the picked files.
         */
        @JvmStatic
        fun applyLoadedState(
            model: PelroLioSelectionViewModel,
            k: Ref.ObjectRef<List<MediaItem2>>,
            k1: Ref.ObjectRef<List<FileSelectionModel>>
        ) {
            model._mediaItems.value = k.element
            model.clipFiles.value = k1.element
        }
    }


    // Flow mappings over the media items
    class TotalSizeFlow(private val source: Flow<List<MediaItem2>>) : Flow<Double> {
        /**
         * Each time the source emits, TotalSizeCollector sends one total downstream.
         */
        override suspend fun collect(collector: FlowCollector<Double>) {
            source.collect(TotalSizeCollector(collector))
        }
    }

    /**
     * Sums the durations of items that have a clip whose file has a non-empty uri, rounded. For
     * example, [2.5 seconds with a uri, 3 seconds without] gives 2.5.
     */
    class TotalSizeCollector(private val collector: FlowCollector<Double>) : FlowCollector<List<MediaItem2>> {
        override suspend fun emit(value: List<MediaItem2>) {
            val totalDuration = value
                .filter { item -> item.clips?.any { it.file?.uriString?.isNotEmpty() == true } == true }
                .sumOf { it.duration ?: 0.0 }

            collector.emit(UiUtils.roundToThreeDecimals(totalDuration))
        }
    }

    /**
     * Follows the same pattern as TotalSizeFlow, but emits a clip count.
     */
    class ActiveCountFlow(private val source: Flow<List<MediaItem2>>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(ActiveCountCollector(collector))
        }
    }

    /**
     * Counts clips, not items: every clip with a file, across all items. For example, a grid with
     * 3 filled clips and a single item with none gives 3.
     */
    class ActiveCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<MediaItem2>> {
        override suspend fun emit(value: List<MediaItem2>) {
            val totalClips = value.sumOf { mediaItem ->
                mediaItem.clips?.count { it.file != null } ?: 0
            }
            DebugLog.write("CutoutsVM", "activeTemplateMediaItems emitted: $totalClips (from ${value.size} mediaItems)")
            collector.emit(totalClips)
        }
    }

    // Prefetches the given files into DimensionCache.
    class AddAllToSelectionsCoroutine(
        private val files: List<FileSelectionModel>
    ) {
        suspend fun run() {
            DimensionCache.prefetch(files)
        }
    }
}
