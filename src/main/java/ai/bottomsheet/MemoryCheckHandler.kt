/*
 * Gates template loading on free heap: for the picked files it estimates the memory needed, then
 * either loads the selected template into the selection view model and reports through onResult
 * whether it has a positive price, or shows an unable-to-load toast naming the category.
 */
package ai.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel
import app.remote.templates.MiniTemplate
import app.util.UiUtils.getFormattedString
import app.util.DebugLog.log
import app.util.UiUtils.showToast
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Template

class MemoryCheckHandler(
    private val context: Context,
    private val category: MiniTemplate,
    private val selectedTemplate: MutableState<Template?>,
    private val viewModel: PelroLioSelectionViewModel,
    private val isLoading: MutableState<Boolean>,
    private val isDownloading: MutableState<Boolean>,
    private val onResult: (Boolean) -> Unit
) : (List<FileSelectionModel>) -> Unit {

    /**
     * An empty list does nothing at all: no log, no callback, no flag change.
     */
    override fun invoke(files: List<FileSelectionModel>) {
        if (files.isNotEmpty()) {
            // Fixed per-file byte estimate: 3 files give 12,441,600 bytes, logged as 11 MB since
            // the integer division truncates.
            val requiredMemory = files.size * 4147200L
            val runtime = Runtime.getRuntime()
            // Maximum heap minus what is in use (allocated minus free).
            val availableMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
            val availableMB: Long = availableMemory / (1024 * 1024)
            val requiredMB: Long = requiredMemory / (1024 * 1024)

            log(
                "MemoryCheck_LOG",
                "\ud83d\udcca Available: ${availableMB}MB \u2022 Required: ${requiredMB}MB"
            )

            // Needs a 50% margin: for 3 files more than 18,662,400 bytes must be free.
            if (availableMemory > requiredMemory * 1.5) {
                // A null selected template skips loading and leaves both flags as they were.
                selectedTemplate.value?.let { template ->
                    viewModel.loadTemplate(template)
                    val price = template.price
                    onResult(price != null && price.toDouble() > 0.0)
                    isLoading.value = false
                    isDownloading.value = false
                }
            } else {
                log(
                    "BitmapLoader",
                    "\u26a0\ufe0f Low memory, skipping bitmap decode"
                )
                // On this path onResult is not called and the loading flags are not reset.
                showToast(
                    context,
                    getFormattedString(
                        R.string.alert_unable_to_load_media,
                        category.category.toString()
                    ),
                    true
                )
            }
        }
    }
}
