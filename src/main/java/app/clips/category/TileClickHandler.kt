package app.clips.category

import android.content.Context
import app.dashboard.compose.TemplateNavigator
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * A tap on a category tile selects the template among the category's in [model], then opens the
 * AI screen or the details one by its type.
 */
class TileClickHandler(private val context: Context, private val items: List<MiniTemplate>, private val model: DashboardViewModel) : (MiniTemplate, Boolean) -> Unit {
    override fun invoke(miniTemplate: MiniTemplate, fromModal: Boolean) {
        model.selectMiniTemplate(items.indexOf(miniTemplate), miniTemplate, items.toList())
        TemplateNavigator.navigateToTemplate(context, miniTemplate.templateType, "category")
    }
}
