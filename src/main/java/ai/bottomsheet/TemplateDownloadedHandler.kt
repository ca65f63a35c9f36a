/*
 * Handles a finished template download: rejects a template whose media list is empty, otherwise
 * stores it as the selected template, selects the mini template at the given position in the
 * dashboard view model, and copies the template's media items into the grid view model before
 * marking the grid ready.
 */
package ai.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.remote.templates.MiniTemplate
import app.util.UiUtils.getStringRes
import app.util.DebugLog.log
import app.util.UiUtils.showToast
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.Template

class TemplateDownloadedHandler(
    private val isLoading: MutableState<Boolean>,
    private val isDownloading: MutableState<Boolean>,
    private val context: Context,
    private val selectedTemplate: MutableState<Template?>,
    private val viewModel: DashboardViewModel,
    private val position: Int,
    private val category: MiniTemplate,
    private val gridViewModel: PelroLioSelectionViewModel,
    private val isGridReady: MutableState<Boolean>
) : (Template) -> Unit {

    override fun invoke(template: Template) {
        // True when mediaItems is null or non-empty; only an empty list fails the check.
        val hasValidMedia = template.mediaItems?.isNotEmpty() != false

        if (!hasValidMedia) {
            isLoading.value = false
            isDownloading.value = false
            showToast(
                context,
                getStringRes(R.string.alert_invalid_template_data),
                true
            )
            return
        }

        log(
            "API_TRACK_LOG",
            "Track->Template::Downloaded:${template.templateId}, ${template.title}"
        )

        selectedTemplate.value = template
        isDownloading.value = false
        // A null list passes the check above and leaves the grid empty.
        val items = template.mediaItems ?: emptyList()
        viewModel.selectMiniTemplate(position, category, null, false)
        // Clearing first makes addAll replace the grid's items instead of appending to the
        // previous ones.
        gridViewModel.mediaItems.clear()
        gridViewModel.mediaItems.addAll(items)
        // Set last so the grid is flagged ready only after its items are in place; isLoading is
        // left as it was on this path.
        isGridReady.value = true
    }
}
