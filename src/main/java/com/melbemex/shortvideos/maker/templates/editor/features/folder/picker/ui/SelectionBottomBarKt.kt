package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import editor.models.Clip
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.media.serial.FileSelectionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import app.scrollanim.AnimatedScrollToItem
import app.ui.theme.appColors
import app.util.DebugLog
import app.util.UiUtils

@Composable
fun SelectedItemsList(
    context: Context, appType: String, model: PelroLioSelectionViewModel, mediaUriListSize: Int, selectedFileModels: List<FileSelectionModel>
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The remembered list state and scope are created before this return, so the remembered calls
    // stay in the same order whether or not the list is empty.
    if (selectedFileModels.isEmpty()) return
    // Past 4 items the row scrolls to the last one so the newest selection is visible.
    if (mediaUriListSize > 4) {
        AnimatedScrollToItem(listState, mediaUriListSize - 1, 0)
    }
    // Scrolls the list against the direction of the drag delta
    val scrollableState = rememberScrollableState { delta ->
        scope.launch { listState.scrollBy(-delta) }
        // The whole delta is reported as consumed.
        delta
    }
    LazyRow(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .scrollable(scrollableState, Orientation.Horizontal),
        state = listState,
        contentPadding = PaddingValues(vertical = scaledDp(2)),
    ) {
        itemsIndexed(selectedFileModels) { index, item ->
            if (appType == "Create") {
                // The card's removal goes to the view model's own removal (selection and folder ids).
                MediaSelectionContent(context, item, index, appType) { file ->
                    model.removeFileFromSelections(file.stableId)
                }
                // SelectedCreateItem(context, item, index, appType) { stableId ->
                //     val selectedFilesFlow = model.selectedFilesFlow
                //     selectedFilesFlow.value = selectedFilesFlow.value.filter { it.stableId != stableId }
                //     // The explicit iterator allows removing folders during the walk. Any folder
                //     // whose id set becomes empty is dropped along with the id.
                //     val iterator = model.selectedIdsByFolder.entries.iterator()
                //     while (iterator.hasNext()) {
                //         val entry = iterator.next()
                //         entry.value.remove(stableId)
                //         if (entry.value.isEmpty()) {
                //             iterator.remove()
                //         }
                //     }
                // }
            } else {
                // waits for the template scene slots (scenesFlow, TemplateScene, slot fields): not in
                // the build yet.
                // SelectedTemplateItem(context, item, index, appType) { newFile ->
                //     val stableId = newFile.stableId
                //     val scenesFlow = model.scenesFlow
                //     var found: Triple<TemplateScene, Clip, Int>? = null
                //     // Only the first clip whose file carries this stableId is cleared. If none
                //     // matches, scenes stay as they are but the selected entry below is still
                //     // emptied.
                //     search@ for (scene in scenesFlow.value) {
                //         val clips = scene.clips ?: continue
                //         for ((clipIndex, clip) in clips.withIndex()) {
                //             DebugLog.d("GRID_VM_LOG", "Clip->File->StableID->" + clip.file?.stableId)
                //             if (clip.file?.stableId == stableId) {
                //                 found = Triple(scene, clip, clipIndex)
                //                 break@search
                //             }
                //         }
                //     }
                //     if (found == null) {
                //         DebugLog.d("GRID_VM_LOG", "File not exists with $stableId")
                //         DebugLog.d("GRID_VM_LOG", "File not removed...")
                //     } else {
                //         val (foundScene, _, clipIndex) = found
                //         scenesFlow.update { scenes ->
                //             scenes.map { scene ->
                //                 if (scene.id == foundScene.id) {
                //                     val clips = scene.clips?.toMutableList() ?: mutableListOf()
                //                     // clipIndex comes from the earlier snapshot, so it is checked
                //                     // against the current clip list before writing.
                //                     if (clipIndex < clips.size) {
                //                         clips[clipIndex] = clips[clipIndex].copy(file = null)
                //                     }
                //                     scene.copy(clips = clips)
                //                 } else {
                //                     scene
                //                 }
                //             }
                //         }
                //     }
                //     // The entry is not dropped but turned into an empty slot with the same
                //     // stableId, position and duration, so the slot stays in the list.
                //     model.selectedFilesFlow.update { files ->
                //         files.map { file ->
                //             if (file.stableId == newFile.stableId) {
                //                 FileSelectionModel.emptySlot(file.slotDuration, file.slotEnabled).apply {
                //                     this.stableId = file.stableId
                //                     slotPosition = file.slotPosition
                //                     duration = file.duration
                //                 }
                //             } else {
                //                 file
                //             }
                //         }
                //     }
                // }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectionBottomBar(
    context: Context,
    requiredFilesCount: Int,
    videoProjectType: String,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    selectedFiles: List<FileSelectionModel>,
    selectedFilesCount: Int,
    mediaUriListSize: Int,
    freePercentage: Double,
    onClearAll: () -> Unit,
    onConfirm: () -> Unit
) {
    val othersUIControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()
    val openDialog = remember { mutableStateOf(false) }
    val coroutineScopeFlag = rememberCoroutineScope()
    // waits for the template scene slots (duplicating picked files into empty slots): not in
    // the build yet.
    // DuplicateDialog(openDialog.value, onDismiss = {
    //     openDialog.value = false
    // }) {
    //     coroutineScopeFlag.launch {
    //         val selectedFilesFlow = pelroLioSelectionViewModel.selectedFilesFlow
    //         // Only entries with both a path and a uri can serve as duplication sources.
    //         val filledFiles = selectedFilesFlow.value.filter {
    //             it.path.isNotEmpty() && it.uri.isNotEmpty()
    //         }
    //         var isSuccess = false
    //         if (filledFiles.isNotEmpty()) {
    //             // The first image is the fallback for videos too short for their slot.
    //             val imageFile = filledFiles.filter { fileModel -> fileModel.mediaType == "Image" }.firstOrNull()
    //             var scenes = pelroLioSelectionViewModel.scenesFlow.value
    //             var files = selectedFilesFlow.value
    //             val preparedFiles = HashMap<String, FileSelectionModel>()
    //             var fileIndex = 0
    //             // Each pass fills one empty clip slot and one placeholder entry, and the
    //             // placeholder gets a non-empty path from a filled source. So both counts drop
    //             // every pass and the loop ends once either runs out or a break condition below
    //             // fires.
    //             while (true) {
    //                 var emptySlot: Triple<TemplateScene, Clip, Int>? = null
    //                 search@ for (scene in scenes) {
    //                     val clips = scene.clips ?: continue
    //                     for ((clipIndex, clip) in clips.withIndex()) {
    //                         // A slot counts as empty when it has no file or its file path is null
    //                         // or empty.
    //                         if (clip.file?.path.isNullOrEmpty() || clip.file == null) {
    //                             emptySlot = Triple(scene, clip, clipIndex)
    //                             break@search
    //                         }
    //                     }
    //                 }
    //                 if (emptySlot == null) {
    //                     // Scenes and files are only committed to the view model here or at an
    //                     // early stop. An early stop commits the slots filled so far but leaves
    //                     // isSuccess false, so the failure toast still shows.
    //                     pelroLioSelectionViewModel.commitDuplicatedSlots(scenes, files)
    //                     DebugLog.d("GRID_VM_LOG", "duplicateSelectedTemplateFiles: All empty slots filled successfully")
    //                     isSuccess = true
    //                     break
    //                 }
    //                 val (slotScene, slotClip, clipIndex) = emptySlot
    //                 val requiredDuration = slotClip.duration ?: 0.0
    //                 DebugLog.d(
    //                     "GRID_VM_LOG",
    //                     "Duplicating into slot: clipIndex=$clipIndex, requiredDuration=$requiredDuration"
    //                 )
    //                 val placeholder = files.firstOrNull { it.path.isEmpty() }
    //                 if (placeholder == null) {
    //                     DebugLog.d("GRID_VM_LOG", "No empty placeholder found in selectedFiles")
    //                     pelroLioSelectionViewModel.commitDuplicatedSlots(scenes, files)
    //                     break
    //                 }
    //                 val placeholderId = placeholder.stableId
    //                 // Sources are used round-robin. With 3 filled files, passes 0,1,2,3 take files
    //                 // 0,1,2,0. The modulo cannot divide by zero because this branch only runs when
    //                 // filledFiles is not empty.
    //                 var source = filledFiles[fileIndex % filledFiles.size]
    //                 fileIndex++
    //                 if (source.mediaType == "Video") {
    //                     val videoDuration = source.duration
    //                     // A video shorter than the slot's duration is swapped for the first image,
    //                     // e.g. a 3s video for a 5s slot. fileIndex has already advanced, so the
    //                     // next pass moves on to the next source.
    //                     if (videoDuration < requiredDuration) {
    //                         if (imageFile == null) {
    //                             DebugLog.d(
    //                                 "GRID_VM_LOG",
    //                                 "Cannot duplicate: Video duration " + videoDuration + "s < required " + requiredDuration + "}s and no image available"
    //                             )
    //                             pelroLioSelectionViewModel.commitDuplicatedSlots(scenes, files)
    //                             break
    //                         }
    //                         DebugLog.d(
    //                             "GRID_VM_LOG",
    //                             "Video too short (" + videoDuration + "s < " + requiredDuration + "}s), using image instead"
    //                         )
    //                         source = imageFile
    //                     }
    //                 }
    //                 val isMuted = slotScene.isMuted == true
    //                 // The mute flag is part of the key, so one source is prepared at most once per
    //                 // mute state and reused across slots.
    //                 val cacheKey = source.stableId + "|" + source.uri + "|" + isMuted
    //                 val preparedFile = preparedFiles.getOrPut(cacheKey) {
    //                     PelroLioSelectionViewModel.prepareSlotFile(isMuted, source, true)
    //                 }
    //                 // The prepared file takes the placeholder's stableId, so the clip and its
    //                 // selected-file entry share one id. Removal in SelectedItemsList matches on
    //                 // that id.
    //                 val slotFile = preparedFile.copy(stableId = placeholderId)
    //                 var clipsMissing = false
    //                 scenes = scenes.map { scene ->
    //                     if (scene.id == slotScene.id) {
    //                         val clips = scene.clips?.toMutableList()
    //                         if (clips == null) {
    //                             clipsMissing = true
    //                             scene
    //                         } else {
    //                             clips[clipIndex] = slotClip.copy(file = slotFile)
    //                             scene.copy(clips = clips)
    //                         }
    //                     } else {
    //                         scene
    //                     }
    //                 }
    //                 // The target scene had no clip list, so nothing was placed. Keep what was
    //                 // filled so far and stop.
    //                 if (clipsMissing) {
    //                     pelroLioSelectionViewModel.commitDuplicatedSlots(scenes, files)
    //                     break
    //                 }
    //                 // The placeholder entry takes the source's media data but keeps its own id and
    //                 // slot fields, so its position in the bar does not change.
    //                 files = files.map { file ->
    //                     if (file.stableId == placeholderId) {
    //                         source.copy(
    //                             stableId = file.stableId,
    //                             slotDuration = file.slotDuration,
    //                             slotEnabled = file.slotEnabled,
    //                             slotPosition = file.slotPosition
    //                         )
    //                     } else {
    //                         file
    //                     }
    //                 }
    //                 DebugLog.d(
    //                     "GRID_VM_LOG",
    //                     "Successfully duplicated: " + source.mediaType + " (duration=" + source.duration + "s) \u00e2\u2020\u2019 slot requiring " + requiredDuration + "}s"
    //                 )
    //             }
    //         } else {
    //             DebugLog.d("GRID_VM_LOG", "duplicateSelectedTemplateFiles: No filled files to duplicate")
    //         }
    //         // The toast and the dialog state are touched on the main thread. The dialog closes
    //         // whether or not duplication succeeded.
    //         withContext(Dispatchers.Main) {
    //             if (!isSuccess) UiUtils.showToast(
    //                 context, UiUtils.getString(
    //                     R.string.duplication_failed_message_duplicateselectedtemplatefiles
    //                 ), true
    //             )
    //             openDialog.value = false
    //         }
    //     }
    // }

    Column(
        modifier = Modifier
            .height(scaledDp(100))
            .background(appColors().surface.copy(alpha = 0.85f), RectangleShape)
            .padding(horizontal = scaledDp(6)),
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(scaledDp(6))
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleText = if (videoProjectType == "Create") {
                // The shown media count is capped at 9, with the required count in brackets.
                val countText = if (othersUIControlsViewModel.mediaItemsState.value) {
                    "/" + (if (mediaUriListSize <= 9) mediaUriListSize else 9) + "(" + requiredFilesCount + ")"
                } else {
                    "/$requiredFilesCount"
                }
                // One of two string resources is chosen by count: below 2 uses the first, 2 or
                // more the second.
                if (selectedFilesCount < 2) {
                    stringResource(2131952403, selectedFilesCount, countText)
                } else {
                    stringResource(2131952404, selectedFilesCount, countText)
                }
            } else {
                // -1 means no required count, so no "/N" suffix is shown.
                val countText = if (requiredFilesCount != -1) "/$requiredFilesCount" else ""
                if (selectedFilesCount < 2) {
                    stringResource(2131952403, selectedFilesCount, countText)
                } else {
                    stringResource(2131952404, selectedFilesCount, countText)
                }
            }
            Text(
                text = titleText,
                modifier = Modifier
                    .padding(start = scaledDp(4))
                    .fillMaxWidth()
                    .basicMarquee(iterations = 3)
                    .weight(1f),
                color = appColors().textPrimary,
                fontSize = scaledSp(11)
            )
            Box(
                modifier = Modifier
                    .padding(horizontal = scaledDp(6), vertical = scaledDp(1))
                    .background(appColors().accent, RoundedCornerShape(scaledDp(12)))
                    .width(scaledDp(60))
                    .height(scaledDp(24))
                    .debouncedClickable {
                        // A template project with a known required count and too few selections
                        // opens the duplicate dialog instead of confirming.
                        if (videoProjectType != "Create" && requiredFilesCount != -1 && selectedFilesCount < requiredFilesCount) {
                            openDialog.value = true
                        } else {
                            onConfirm()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(2131952852),
                    color = appColors().buttonTextColor,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Light
                )
            }
        }
        // A Create project with nothing selected shows a hint in place of the list.
        if (selectedFiles.isEmpty() && videoProjectType == "Create") {
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(2131953075),
                    modifier = Modifier.align(Alignment.Center),
                    color = appColors().textSecondary,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.ExtraLight,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // The selected count is passed as mediaUriListSize, so auto-scroll starts once more
            // than 4 items are selected.
            SelectedItemsList(
                context = context,
                appType = videoProjectType,
                model = pelroLioSelectionViewModel,
                mediaUriListSize = selectedFilesCount,
                selectedFileModels = selectedFiles
            )
        }
    }
}
