/*
 * Gates and starts a video export from Compose state. It checks three flags and marks the export
 * as started. It then snapshots the project settings, fires the start callback and an analytics
 * event, and launches two coroutines in the caller's scope: one on Main for the export UI action
 * and one on IO for the encoding work. Setting the started flag before anything is launched is
 * what keeps a rerun of the effect from exporting twice. Both launches are fire-and-forget, so
 * this function returns before either finishes, and onSavingCompleted is handed to
 * videoExportCoroutine rather than called here.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.Transformer
import analytics.events.EditorEvents
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine body of TopActionBar's export LaunchedEffect: starts the export once saving is
 * requested and the export has not started yet; otherwise only logs the skip.
 */
internal fun runExportLaunch(
        exportViewModel: UIStateControlsViewModel,
        coroutineScope: CoroutineScope,
        pelroLioFlowViewModel: PelroLioSelectionViewModel,
        cutoutsViewModel: CutoutsViewModel,
        filterViewModel: FilterViewModel,
        activeEffectsViewModel: ActiveEffectsViewModel,
        totalDurationMs: Double,
        textViewModel: TextViewModel,
        stickerViewModel: StickerViewModel,
        transformer: Transformer,
        context: Context,
        othersUiStateControlsViewModel: OthersUIStateControlsViewModel,
        onSavingCompleted: (Uri) -> Unit,
        onSavingStarts: () -> Unit,
        shouldExportState: MutableState<Boolean>,
        projectTypeState: MutableState<String>,
        templateCategoryState: MutableState<String>,
        templateNameState: MutableState<String>,
        aspectRatioState: MutableFloatState,
        selectedDimensionsState: MutableState<Pair<Int, Int>>
) {
                // isExportStarted is held as a state object, so the same reference can be both
                // tested in the condition and set inside the branch.
                val shouldExport = exportViewModel.isExportStarted
                // All three must hold: saving requested on the view model, export requested in
                // local state, and not yet started. Example: if the effect runs again after the
                // first pass set the started flag to true, the third check fails and only the log
                // in the else branch runs.
                if (exportViewModel.isSaving.value &&
                    shouldExportState.value &&
                    !shouldExport.value
                ){

                        DebugLog.write("INTER_ISSUE_LOG", "LaunchedEffect triggered export")
                        // Mark the export as started and clear the loading flag.
                        shouldExport.value = true
                        exportViewModel.isLoading.value = false

                        // These state values are read once into locals, so the launched coroutines
                        // work from this snapshot even if the Compose states change while the
                        // export runs.
                        val projectType = projectTypeState.value
                        val templateCategory = templateCategoryState.value
                        val templateName = templateNameState.value
                        val aspectRatio = aspectRatioState.floatValue
                        val selectedDimensions = selectedDimensionsState.value
                        // The purchase dialog's visibility at this moment is what gets passed on
                        // as shouldSaveProject.
                        val saveInProgress = othersUiStateControlsViewModel.isPurchaseDialogVisible.value

                        // onSavingStarts runs synchronously on the caller's thread, before the
                        // analytics call and before either coroutine is launched.
                        onSavingStarts()
                        // templateLabel holds a pair. Its first part is logged as the template
                        // name and its second as the category.
                        val (finalTemplateName, finalTemplateCategory) = pelroLioFlowViewModel.templateLabel.value
                        // The local template name and category states go into imageName and
                        // fontName, while templateName and templateCategory take the pair from
                        // templateLabel. Clip count, text layer count and duration are sent as
                        // strings.
                        EditorEvents.logEditorScreen(
                                itemName = "exporting_video",
                                clipCount = pelroLioFlowViewModel.clipSelection.clipFilesFlow.value.size.toString(),
                                videoDuration = totalDurationMs.toString(),
                                templateName = finalTemplateName,
                                templateCategory = finalTemplateCategory,
                                textLayerCount = textViewModel.readonlyTextLayers.value.size.toString(),
                                imageName = templateName,
                                fontName = templateCategory,
                                itemId = pelroLioFlowViewModel.selectedItem().label(),
                                itemSection = pelroLioFlowViewModel.selectedSection().label()
                        )

                        // The UI step and the encoding step are separate launches, so neither
                        // waits for the other and their relative order depends only on dispatcher
                        // scheduling.
                        coroutineScope.launch(Dispatchers.Main) {
                                exportVideoAction(
                                        exportViewModel
                                )
                        }
                        DebugLog.log("into video export method")
                        coroutineScope.launch(Dispatchers.IO) {
                                // The aspect ratio snapshot is passed as frameRate and the project
                                // type as exportResolution, so videoExportCoroutine receives them
                                // under those parameter names.
                                videoExportCoroutine(
                                        frameRate = aspectRatio,
                                        context = context,
                                        transformer = transformer,
                                        uiStateControls = exportViewModel,
                                        cutoutsViewModel = cutoutsViewModel,
                                        activeEffectsViewModel = activeEffectsViewModel,
                                        filterViewModel = filterViewModel,
                                        stickerViewModel = stickerViewModel,
                                        textViewModel = textViewModel,
                                        pelroLioFlowViewModel = pelroLioFlowViewModel,
                                        exportResolution = projectType,
                                        parsedDimensions = selectedDimensions,
                                        onSavingCompleted = onSavingCompleted,
                                        shouldSaveProject = saveInProgress,
                                )
                        }

                }else{
                        // This runs whenever any of the three conditions fails, including a
                        // repeated trigger after the export has started, and nothing is changed in
                        // that case.
                        DebugLog.log("TopActionBar ---> LaunchedEffect skipped (already started or not saving)")
                }
}
