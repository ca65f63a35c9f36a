package app.dashboard2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.paywall.renderMiniTemplate
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory

/**
 * One template of a category row (dashboardRowContent): drawn at the category's section size as
 * CategoryItem draws its row, a tap selecting it through TemplateSelectListener.
 */
@Composable
fun TemplateCard(template: MiniTemplate, categoryItem: DashboardCategory, viewModel: DashboardViewModel, context: Context) {
    val index = (categoryItem.templates ?: emptyList()).indexOf(template)
    val listener = remember(template, index, viewModel, categoryItem, context) {
        TemplateSelectListener(index, template, viewModel, categoryItem, context)
    }
    // A missing section size renders as "medium", as in CategoryItem.
    renderMiniTemplate(template, categoryItem.sectionSize ?: "medium", listener)
}
