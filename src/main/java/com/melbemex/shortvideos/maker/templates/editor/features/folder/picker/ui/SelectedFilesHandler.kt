/*
 * Serves as the callback for a list of selected files, launching a HandOffFilesJob in the given
 * scope with those files and onFilesCollected as its onClose. The jobs array's first slot holds
 * the running job and is shared by reference. Calls that arrive while that job is active are
 * dropped rather than queued.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.serial.FileSelectionModel

internal class SelectedFilesHandler(
    private val jobs: Array<Job?>,
    private val scope: CoroutineScope,
    private val onFilesCollected: (List<FileSelectionModel>) -> Unit
) : Function1<List<FileSelectionModel>, Unit> {
    override fun invoke(files: List<FileSelectionModel>) {
        val selectedFiles = files
        val storedBodies = jobs[0]
        // A new hand-off starts only when no previous one is still running
        if (storedBodies == null || !storedBodies.isActive) {
            // The slot is overwritten with the new job, and the array must have at least one
            // element.
            jobs[0] = scope.launch {
                HandOffFilesJob(
                    files = selectedFiles,
                    onClose = onFilesCollected
                )()
            }
        }
    }
}
