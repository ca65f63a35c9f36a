/*
 * Fills a template's media slots with the view model's pending files. It resets state, copies the
 * template items into vm.mediaItems and counts the slots that need a file. It orders the files so
 * the type of the first pending file comes first, then pads the list to the slot count with random
 * picks. Last, it walks the items: hook items get a model built from downloadedHooksMap, other
 * items take the next file, and each result goes through vm.appendMediaItem.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import app.media.serial.FileSelectionModel
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Template
import java.util.UUID

internal fun addFilesFromAutocutCoroutine(
    vm: PelroLioSelectionViewModel,
    selectedTemplate: Template,
    downloadedHooksMap: Map<String, Pair<String, String>>,
) {
    vm.resetState()

    // audioState is read after resetState and, when present, selected again as the music.
    val audio  = vm.audioState.value
    if (audio != null) vm.setSelectedMusic(audio)
    val result = vm.mediaItems
    val name   = selectedTemplate.title
    val items  = selectedTemplate.mediaItems

    DebugLog.write("AUTOCUT_LOG", "addFilesFromAutocut: template=$name, rawFiles=${vm.pendingFiles.size}")
    // On this early return resetState has already run, but mediaItems are left untouched.
    if (vm.pendingFiles.isEmpty() || items.isNullOrEmpty()) {
        DebugLog.write("AUTOCUT_LOG", "addFilesFromAutocut: empty files or template mediaItems, aborting")
        return
    }
    result.clear()
    result.addAll(items)
    vm.mediaItemCount.intValue = items.size
    vm.recalculateStartTimes()
    vm.applyTemplateData(selectedTemplate)
    vm.applyTemplateMetadata(selectedTemplate)

    // Count only slots that consume files — hook items need none, grid items one per clip, others exactly 1
    val totalSlots = items.sumOf { item ->
        when {
            item.hookBackground != null -> 0
            item.isGridItem == true     -> item.clips?.size ?: 1
            else                        -> 1
        }
    }
    val images: List<FileSelectionModel> = vm.pendingFiles.filter { it.fileType == "Image" }
    val videos: List<FileSelectionModel> = vm.pendingFiles.filter { it.fileType == "Video" }
    // Example: pending files [Video, Image, Video] are ordered as the two videos, then the image.
    val orderedFiles: List<FileSelectionModel> =
        if (vm.pendingFiles.firstOrNull()?.fileType == "Image") images + videos
        else videos + images

    val items2: MutableList<FileSelectionModel> = ArrayList()

    // Example: with 5 slots and 3 ordered files, slots 0–2 take the files in order and slots 3–4
    // take random repeats.
    for (i in 0 until totalSlots) {
        if (i < orderedFiles.size) {
            items2.add(orderedFiles[i])
        } else {
            items2.add(orderedFiles.random())
        }
    }
    DebugLog.write(
        "AUTOCUT_LOG",
        "addFilesFromAutocut: totalSlots=$totalSlots, orderedFiles=${orderedFiles.size}, mapped=${items2.size}",
    )

    // Keyed by stableId, this count records how often a file was already used, so
    // clampVideoDuration learns whether this is a repeat use.
    val usageCount = mutableMapOf<String, Int>()
    var fileIndex  = 0

    result.forEachIndexed { index, mediaItem2 ->
        if (fileIndex >= items2.size && mediaItem2.hookBackground == null) return@forEachIndexed
        var item       = mediaItem2
        val isGrid     = item.isGridItem == true
        val clips      = item.clips
        val templateDur = item.duration

        // Hook items use no file index; when the URL has no downloaded entry, the model gets null
        // url and localFilePath.
        if (item.hookBackground != null) {
            val remoteUrl = item.hookBackground!!
            val local     = downloadedHooksMap[remoteUrl]
            val newModel  = FileSelectionModel
                .fromVideoUrl(
                    durationSeconds = templateDur,
                    viralHookUrl = remoteUrl,
                    url = local?.first,
                    localFilePath = local?.second,
                )
            if (isGrid) {
                if (clips != null) {
                    item = item.copy(clips = clips.map { it.copy(file = newModel) })
                        .copy(id = item.id ?: ("autocut_grid_${UUID.randomUUID()}"))
                    vm.appendMediaItem(item)
                }
            } else {
                item = vm.addClipToMediaItem(
                    mi  = item,
                    file    = newModel,
                    index    = index,
                )
                vm.appendMediaItem(item)
            }
            return@forEachIndexed
        }

        if (isGrid) {
            if (clips != null) {
                item = item.copy(clips = clips.map { clip ->
                    if (fileIndex >= items2.size) return@map clip
                    val borderProperties0  = items2[fileIndex]
                    val cnt = usageCount[borderProperties0.stableId] ?: 0
                    usageCount[borderProperties0.stableId] = cnt + 1
                    val border = PelroLioSelectionViewModel
                        .withResolvedMetadata(true,
                            borderProperties0,
                            forceResolve = true,
                        )
                        .let { PelroLioSelectionViewModel.clampVideoDuration(it, clip.duration, cnt > 0) }
                    fileIndex++
                    clip.copy(file = border)
                }
                ).copy(id = item.id ?: ("autocut_grid_${UUID.randomUUID()}"))
                vm.appendMediaItem(item)
            }
            return@forEachIndexed
        }

        // The guard at the top of the loop ensures fileIndex is still within items2 here.
        val borderProperties0  = items2[fileIndex]

        val cnt        = usageCount[borderProperties0.stableId] ?: 0
        usageCount[borderProperties0.stableId] = cnt + 1
        val resolved   = PelroLioSelectionViewModel.withResolvedMetadata(false, borderProperties0, forceResolve = true)
        // The template duration is the clamp target, falling back to the resolved file's own
        // uriDuration when it is null.
        val sized      = PelroLioSelectionViewModel.clampVideoDuration(resolved, templateDur ?: resolved.uriDuration, cnt > 0)

        fileIndex++
        item = vm.addClipToMediaItem(
            mi  = item,
            file    = sized,
            index    = index,
        )
        vm.appendMediaItem(item)
    }

    DebugLog.write(
        "AUTOCUT_LOG",
        "addFilesFromAutocut: completed, mediaItems=${vm.mediaItemsState.value.size}",
    )
}
