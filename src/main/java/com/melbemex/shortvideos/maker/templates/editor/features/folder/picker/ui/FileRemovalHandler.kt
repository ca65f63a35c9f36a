/*
 * Acts as the click handler for a selected file: it finds the file in the view model's clip list,
 * clears its slot in the draft media items, and puts a blank copy back into the grid. Both steps
 * go through update on the view model's state flows, so other collectors see the new lists. The
 * grid entry is reset even when no draft item holds the file.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import items.MediaItem
import kotlinx.coroutines.flow.update
import logging.debugLog
import media.GridFile
import projects.DraftProject

/**
 * Removes the clicked file from the draft media items and resets its entry in the grid.
 */
internal class FileRemovalHandler(
    private val model: PelroLioSelectionViewModel
) : (GridFile) -> Unit {
    /**
     * Implements (GridFile) -> Unit so an instance can be passed straight in as an onClick
     * callback.
     */
    override fun invoke(file: GridFile) {
        val stableKey = file.stableId
        val clipFiles = model.clipFilesState

        // The clip list, not the clicked object, is the source of truth. An unknown stableId or a
        // null uri ends the call before either state is changed.
        val fileToRemove = clipFiles.value.firstOrNull { it.stableId == stableKey }
            ?: return

        val uriString = fileToRemove.uri ?: return

        val mediaItems = model.mediaItemsState

        // Find the draft media item that holds this file
        var removedFileHolder: Triple<DraftProject, MediaItem, Int>? = null
        // The labelled break stops at the first project and item whose file uri matches, so only
        // that one slot is cleared even if the uri appears more than once.
        search@ for (project in mediaItems.value) {
            val projectItems = project.mediaItems ?: continue
            for ((index, item) in projectItems.withIndex()) {
                if (item.file?.uri == uriString) {
                    removedFileHolder = Triple(project, item, index)
                    break@search
                }
            }
        }

        if (removedFileHolder == null) {
            debugLog(
                "GRID_VM_LOG",
                "removeDraftFileByUri -> File not exists with $uriString in Draft MediaItems"
            )
            debugLog(
                "GRID_VM_LOG",
                "removeFromDraftWithStableID -> File not removed..."
            )
        } else {
            val (removedProject, _, removedIndex) = removedFileHolder

            //------------ Clear the file from its draft media item ----------------------------------//
            mediaItems.update {
                it.map { row ->
                    if (row.id == removedProject.id) {
                        val updatedClips = row.mediaItems?.toMutableList() ?: mutableListOf()
                        // The index was found on an earlier snapshot, so it is checked against the
                        // list being updated. Setting file to null keeps the list length; with a
                        // hit at index 2, items 0, 1 and 3 keep their positions.
                        if (removedIndex < updatedClips.size) {
                            val original = updatedClips[removedIndex]
                            updatedClips[removedIndex] = original.copy(file = null)
                        }
                        row.copy(mediaItems = updatedClips)
                    } else row
                }
            }
        }

        //------------ Reset the file in the grid ----------------------------------------------------//
        clipFiles.update { files ->
            files.map { current ->
                if (current.stableId == stableKey) {
                    // Rebuilt from duration and video flag only, then given the old stableId, path
                    // and name, so the grid entry keeps its identity and key while losing its
                    // selection data.
                    GridFile
                        .fromNullableValues(current.duration, current.isVideo)
                        .apply {
                            stableId = current.stableId
                            sourcePath = current.sourcePath
                            displayName = current.displayName
                        }
                } else {
                    current
                }
            }
        }
    }
}
