package app.clips.category

import android.content.Context
import app.dashboard.compose.TemplateNavigator
import app.remote.templates.MiniTemplate

/**
 * A tap on a category tile opens the template, the AI screen or the details one by its type.
 */
class TileClickHandler(private val context: Context) : (MiniTemplate, Boolean) -> Unit {
    override fun invoke(miniTemplate: MiniTemplate, fromModal: Boolean) {
        TemplateNavigator.navigateToTemplate(context, miniTemplate.templateType, "category")
    }
}
