/*
 * Places a picked file into the draft. With addToClip it rewrites the view model's media-items
 * state so that the first clip, in item order, whose file uri is null or empty receives the file.
 * Otherwise it hands the file to the template by clip id. The updated flag is written inside the
 * state update and read afterwards to decide whether the selected media item is refreshed and what
 * is returned.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import editor.models.Clip
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.flow.update
import app.media.serial.FileSelectionModel
import app.util.DebugLog
import java.util.UUID

/**
 * Adds a file into either the clip timeline or the template, depending on [addToClip]
 * and returns true only when something was actually updated.
 */
internal fun addDraftFileBody(
    addToClip: Boolean,
    draftFileVM: PelroLioSelectionViewModel,
    file: FileSelectionModel,
    clipId: String?
): Boolean {
    var updated = false
    if (addToClip) {
        val data = draftFileVM.mediaItemsState
        val clipFiles = draftFileVM.getClipFilesFlow()

        val media = data.value

        val firstMedia = media

        // First clip file that has no uri yet
        val clip = clipFiles.value.firstOrNull { it.uriString.isEmpty() }
        // Stable id given to the stored copy: the first clip-files entry with an empty uri
        // supplies it, else the file keeps its own. For example, entries with uris "a" and ""
        // (stableId "s2") yield "s2".
        val requiredClipId = clip?.stableId ?: file.stableId

        val debugData0 = "MediaItems: ${firstMedia.size}, " +
                "REQUIRED:$requiredClipId, " +
                "LIST:${clip?.stableId}, " +
                " FILE:${file.stableId}"
        DebugLog.write(
            "GRID_VM_LOG",
            "addDraftFileToClip-> $debugData0"
        )
        // MutableStateFlow.update may rerun this lambda when another writer changes the state in
        // between, so updated is reset at its start to reflect only the attempt that was applied.
        data.update { oldState ->
            updated = false
            // Only the first clip without a file across all items gets the new file
            oldState.map { item ->
                val newClips = item.clips?.map { clip ->
                    val currentClip = clip

                    // The !updated guard lets only one clip across all items take the file; clips
                    // that already have a uri pass through unchanged.
                    if (!updated && currentClip.file?.uriString.isNullOrEmpty()) {
                        updated = true

                        // A null isGridItem counts as false here.
                        val newFile = PelroLioSelectionViewModel.withResolvedMetadata(item.isGridItem == true, file, true)
                        val currentClipId = currentClip.id

                        val debugData1 = "addDraftFileToClip->clipId:${currentClipId}, " +
                                "${file.stableId}, ${newFile.stableId}"
                        DebugLog.write(
                            "GRID_VM_LOG",
                            debugData1
                        )
                        // A clip with a null or empty id gets a generated "clip_" plus random UUID
                        // id, so the filled clip always carries an id.
                        when (currentClipId.isNullOrEmpty()) {
                            true -> {
                                clip.copy(
                                    id = "clip_" + UUID.randomUUID(),
                                    file = newFile.copy(stableId = requiredClipId)
                                )
                            }
                            false -> {
                                currentClip.copy(file = newFile.copy(stableId = requiredClipId))
                            }
                        }
                    } else {
                        val currentPath = currentClip.file?.uriString?.take(20)
                        val debugData2 = "addDraftFileToClip->FAILS---CLIP---$currentPath"
                        DebugLog.write(
                            "GRID_VM_LOG",
                            debugData2
                        )
                        currentClip
                    }
                } ?: {
                    // Items whose clips list is null come out with an empty list instead, via the
                    // immediately invoked lambda.
                    DebugLog.write(
                        "GRID_VM_LOG",
                        "addDraftFileToClip->NOO-clips"
                    )
                    emptyList<Clip>()
                }()

                item.copy(clips = newClips)
            }
        }
        // The selected media item is refreshed only when a clip actually received the file.
        if (updated) {
            draftFileVM.updateSelectedMediaItemFromFile(file)
        }
        DebugLog.write(
            "GRID_VM_LOG",
            "addDraftFileToClip-> returning updated=$updated"
        )
    } else {
        // A null clipId is passed as an empty string, and the result is whatever addFileToTemplate
        // reports.
        updated = draftFileVM.addFileToTemplate(clipId ?: "", file)
    }
    return updated
}
