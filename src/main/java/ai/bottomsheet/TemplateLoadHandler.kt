/*
 * Validates a loaded template before selecting it: if both its AI prompts and media items pass, it
 * selects the mini template at the position, stores the template and switches from downloading to
 * loading; otherwise it clears both flags and shows an invalid-template toast.
 */
package ai.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.remote.templates.MiniTemplate
import app.util.UiUtils.getStringRes
import app.util.UiUtils.showToast
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.Template

class TemplateLoadHandler(
    private val position: Int,
    private val category: MiniTemplate,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val isDownloading: MutableState<Boolean>,
    private val selectedTemplate: MutableState<Template?>,
    private val viewModel: DashboardViewModel
) : (Template) -> Unit {

    override fun invoke(template: Template) {
        // Each check passes for null or a non-empty list, so only an empty list rejects the
        // template.
        val hasValidPrompts = template.aiPrompts?.isNotEmpty() != false
        val hasValidMedia = template.mediaItems?.isNotEmpty() != false

        if (hasValidPrompts && hasValidMedia) {
            viewModel.selectMiniTemplate(position, category, null, false)
            selectedTemplate.value = template
            isDownloading.value = false
            // Success leaves isLoading true, unlike the failure path, which clears it.
            isLoading.value = true
        } else {
            isLoading.value = false
            isDownloading.value = false
            showToast(
                context,
                getStringRes(R.string.alert_invalid_template_data),
                true
            )
        }
    }
}
