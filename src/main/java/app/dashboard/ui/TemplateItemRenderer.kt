/*
 * Draws one grid cell, choosing between two card renderers by a case-insensitive "simple" template
 * type. Both renderers are wired to one click handler that logs the view, records the selection in
 * the dashboard view model and navigates.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.MiniTemplateCard
import app.preview.renderMiniTemplate
import app.remote.templates.MiniTemplate
import analytics.events.logTemplateView
import app.dashboard.compose.TemplateNavigator
import app.util.UiUtils.getStringRes

@Composable
internal fun TemplateItemRenderer(
    index: Int,
    template: MiniTemplate,
    selectedIndex: State<Int>,
    dashboardViewModel: DashboardViewModel,
    categoryState: State<List<MiniTemplate>>,
    context: Context,
) {
    val isSimple = template.templateType.equals("simple", ignoreCase = true)
    val isSelected = index == selectedIndex.value
    // A missing category or title falls back to the others string. Navigation uses this item's
    // templateType, and the Boolean argument is ignored.
    val onClick: (Boolean, MiniTemplate) -> Unit = { _, clicked ->
        val category = clicked.category ?: getStringRes(R.string.others)
        val title = clicked.title ?: getStringRes(R.string.others)
        logTemplateView(category, title)
        dashboardViewModel.selectMiniTemplate(index, clicked, categoryState.value)
        TemplateNavigator.navigateToTemplate(context, template.templateType, "dashboard")
    }
    if (isSimple) {
        // The selected flag is passed as isCameraPermissionGranted, and the callback's arguments
        // are swapped to match onClick's order.
        renderMiniTemplate(
            miniTemplate = template,
            isTemplateModalOpen = false,
            isCameraPermissionGranted = isSelected,
            onClickCallback = { clicked, flag -> onClick(flag, clicked) },
        )
    } else {
        MiniTemplateCard(
            miniTemplate = template,
            showActionButton = false,
            highlighted = isSelected,
            onClickCallback = { clicked, _ -> onClick(false, clicked) },
        )
    }
}
