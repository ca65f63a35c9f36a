/*
 * Imports the template's audio from a link made by prefixing AppSettings.stateAlias, then stores
 * the selected music in audioState.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.net.Uri
import app.audio.trim.importAudioFile
import app.util.AppSettings
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Audio
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun delayedAddFilesCoroutine(
    vm: PelroLioSelectionViewModel,
    activity: AutoCutsActivity,
    addFileJob: Audio,
) {
    // Gives up on the import after 30 seconds
    withTimeoutOrNull(30_000L) {
        importAudioFile(
            vm,
            activity,
            Uri.parse(AppSettings.stateAlias.value + addFileJob.audioLink),
        )
        // This runs only if the import finishes within the timeout; otherwise audioState keeps its
        // previous value.
        vm.audioState.value = vm.selectedMusic.value
    }
}
