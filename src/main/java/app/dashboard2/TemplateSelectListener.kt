/*
 * Handles a tap on one mini template. It logs the index, title and tag, passes the template and
 * its index to DashboardViewModel.selectMiniTemplate, then navigates by the template's type with
 * "dashboard" as the source.
 */
package app.dashboard2

import app.dashboard.compose.TemplateNavigator
import editor.models.DashboardCategory
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class TemplateSelectListener(
    private val index: Int,
    private val template: MiniTemplate,
    private val model: DashboardViewModel,
    private val category: DashboardCategory,
    private val context: Context
) : Function1<String, Unit> {
    /**
     * The tag is only logged and does not affect selection or navigation.
     */
    override fun invoke(tag: String) {
        DebugLog.logKmp("selectedTemplate-ai-CI:${index} of ${template.title} and ${tag}")

        // Selection runs before navigation. The category's full list is passed with the index, or
        // an empty list when templates is null.
        model.selectMiniTemplate(
            index,
            template,
            category.templates ?: listOf()
        )
        TemplateNavigator.navigateToTemplate(
            context,
            template.templateType,
            "dashboard"
        )
    }
}
