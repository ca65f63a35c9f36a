/*
 * Fills a category's lazy row with one card per template and a single trailing arrow item that
 * draws only above five templates.
 */
package app.dashboard2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory

/**
 * Row content: one card per template of the category, followed by the expand arrow.
 */
fun LazyListScope.dashboardRowContent(
    categoryItem: DashboardCategory,
    viewModel: DashboardViewModel,
    context: Context,
    expanded: MutableState<Boolean>
) {
    // Null templates give no cards; the arrow item is still appended.
    val templates = categoryItem.templates ?: emptyList()
    // Keys must be unique; two templates sharing a templateId string make the lazy list throw.
    items(templates, key = { template -> template.templateId.toString() }) { template ->
        TemplateCard(
            template = template,
            categoryItem = categoryItem,
            viewModel = viewModel,
            context = context
        )
    }
    item { CollapsibleArrowItem(state = categoryItem, expanded = expanded) }
}
