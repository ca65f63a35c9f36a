/*
 * Prepares the media picker when it opens from a template: it logs the display event, calls
 * clearPelroLio, then rebuilds selections from the project's media items. Hook background
 * downloads run first and concurrently, filling aliasMap, which the main loop then reads to build
 * each hook file from its remote url and local path. Plain clips are buffered and handed over in
 * batches through addInitialFiles, while each hook file goes on its own to both the selections and
 * the template. sheetLoaded is true only while the downloads run.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.audio.trim.getViralHookFile
import android.content.Context
import android.net.Uri
import analytics.events.EventLogger
import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import app.util.AppSettings
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal class MediaPickerLoadJob(
    private val appViewModel: PelroLioSelectionViewModel,
    private val applicationSource: String,
    private val isLibraryUpdate: Boolean,
    private val sheetLoaded: MutableState<Boolean>,
    private val context: Context,
    private val aliasMap: MutableMap<String, Pair<String, String>>,
    private val entryPoint: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        EventLogger.logEvent("media_picker_display")
        appViewModel.clearPelroLio()

        // Any other source, or a library update, stops after the event log and clearPelroLio.
        if (applicationSource == "Template" && !isLibraryUpdate) {
            appViewModel.rebuildClipMapping()
            DebugLog.log("@@@@@@@@@@@@ INTO MEDIA PICKER______________________________________IntoLaunch")
            // This is awaited before the loop, so aliasMap already holds every hook that
            // downloaded when the loop looks it up.
            loadViralHooksJob(coroutineScope)

            val collectedIncompleteSelectedFiles = mutableListOf<FileSelectionModel>()

            for (projectItem in appViewModel.mediaItems) {
                // Items whose clips list is null are skipped entirely, even if they have a hook
                // background.
                val clipsList = projectItem.clips ?: continue

                val hookBgAlias = projectItem.hookBackground

                for (clip in clipsList) {
                    // The hook check sits inside the clip loop, so an item with a hook and three
                    // clips adds the hook file three times and none of its clips.
                    if (hookBgAlias != null) {
                        // Flushing buffered clips first keeps earlier clips ahead of this hook
                        // file; a copy is passed because the buffer is cleared right after.
                        appViewModel.addInitialFiles(files = collectedIncompleteSelectedFiles.toList())
                        collectedIncompleteSelectedFiles.clear()

                        // A failed or null download leaves no entry here, so url and localFilePath
                        // both become null.
                        val hookUris = aliasMap[hookBgAlias]
                        val resolvedHookFile = FileSelectionModel.fromVideoUrl(
                            durationSeconds = projectItem.duration,
                            viralHookUrl = hookBgAlias,
                            url = hookUris?.first,
                            localFilePath = hookUris?.second,
                        )

                        appViewModel.addFileToSelections(file = resolvedHookFile)
                        delay(timeMillis = 300L)
                        appViewModel.addFileToTemplate(pickerForTemplate = "simple", file = resolvedHookFile)

                        continue
                    }

                    // Only the "simple" entry point keeps the item's grid flag; every other entry
                    // point marks the file as not a grid file.
                    val currentSelectedFile = if (entryPoint == "simple") {
                        FileSelectionModel.fromNullableValues(
                            duration = clip.duration,
                            isGridFile = projectItem.isGridItem,
                        )
                    } else {
                        FileSelectionModel.fromNullableValues(
                            duration = clip.duration,
                            isGridFile = false,
                        )
                    }

                    collectedIncompleteSelectedFiles.add(element = currentSelectedFile)
                }
            }

            // Final flush of clips left after the last hook, which may be an empty list.
            appViewModel.addInitialFiles(files = collectedIncompleteSelectedFiles)
        }
    }

    private suspend fun loadViralHooksJob(coroutineScope: CoroutineScope) {
        val viralHooksItems = appViewModel.mediaItems.filter { projectItem ->
            projectItem.hookBackground != null
        }

        // With no hook items, it returns without touching sheetLoaded.
        if (viralHooksItems.isEmpty()) return
        sheetLoaded.value = true

        try {
            val downloadJobs = viralHooksItems.map { hookProject ->
                coroutineScope.async {
                    MediaUriDownloadJob(
                        project = hookProject,
                        context = context,
                    ).invoke()
                }
            }

            // If any download throws, awaitAll throws, so no alias from this batch is stored.
            val downloadedResults = downloadJobs.awaitAll()

            downloadedResults.forEach { (alias, localResult) ->
                if (localResult != null) aliasMap[alias] = localResult
            }
        } catch (fetchException: Exception) {
            DebugLog.write("VIRAL_HOOK_ERROR", "Error downloading hooks: ${fetchException.message}")
        } finally {
            // This reset runs on both success and failure.
            sheetLoaded.value = false
        }
    }

    class MediaUriDownloadJob(
        private val project: MediaItem2,
        private val context: Context,
    ) {
        suspend operator fun invoke(): Pair<String, Pair<String, String>?> {
            // The !! holds because only items that passed the hookBackground filter become this
            // job.
            val hookBackground = project.hookBackground!!
            // The remote address is the current stateAlias value followed by the alias. The alias
            // itself is returned as the key that the loop looks up in aliasMap.
            val resolvedUrl = AppSettings.stateAlias.value + hookBackground
            val convertedUri = Uri.parse(resolvedUrl)
            val urisMap = getViralHookFile(context, convertedUri)
            return Pair(first = hookBackground, second = urisMap)
        }
    }
}
