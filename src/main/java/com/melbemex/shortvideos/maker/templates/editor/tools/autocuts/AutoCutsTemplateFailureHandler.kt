/*
 * Handles a failed AutoCut template by giving up after repeated failures or by recording the
 * failure. Each call clears the processing flag and raises a shared counter. Once the counter
 * reaches 3, it pauses the player, clears pendingFiles and finishes the activity. Below 3, it
 * stamps the current template id with the uptime of the failure.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.os.SystemClock

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer

import app.util.AppLog

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * Implements Function2 so it can be passed wherever a (String, Boolean) -> Unit callback is
 * expected. The count lives in the injected holder, so it survives re-creation of this handler.
 */
class AutoCutsTemplateFailureHandler(
    val uiStateControlsViewModel: UIStateControlsViewModel,
    val pelroLioViewModel: PelroLioSelectionViewModel,
    val activity: AutoCutsActivity,
    val unsupportedTemplateCount: MutableIntState,
    val compositionPlayer: MutableState<CompositionPlayer?>,
    val currentTemplateId: MutableState<String?>,
    val lastTemplateResult: MutableState<Pair<String, Long>?>
) : Function2<String, Boolean, Unit> {

    override operator fun invoke(id: String, ignored: Boolean) {
        uiStateControlsViewModel.isProcessing.value = false
        unsupportedTemplateCount.intValue = unsupportedTemplateCount.intValue + 1
        // Example: starting from 0, the first two calls raise the count to 1 and 2 and take the
        // else branch. The third raises it to 3 and exits. Because the test is >=, any later call
        // exits too.
        if (unsupportedTemplateCount.intValue >= 3) {
            AppLog.recordLog("V603_AUTOCUT", "GIVE UP: ${unsupportedTemplateCount.intValue} templates unsupported → exit AutoCut", true)
            compositionPlayer.value?.pause()
            pelroLioViewModel.pendingFiles = emptyList()
            activity.finish()
        } else {
            val value3: String? = currentTemplateId.value
            if (value3 != null) {
                // uptimeMillis is time since boot, not wall-clock time, so the stamp is only
                // meaningful against other uptime readings. With a null id nothing is recorded.
                lastTemplateResult.value = Pair(value3, SystemClock.uptimeMillis())
            }
        }
    }

}
