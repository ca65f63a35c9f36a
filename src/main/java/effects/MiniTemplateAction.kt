package effects

import analytics.events.logTemplateView
import app.remote.templates.MiniTemplate

/**
 * Actions run for a shown template; kind 1 (the full-screen details page) records that the
 * template was viewed.
 */
class MiniTemplateAction(private val miniTemplate: MiniTemplate, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            logTemplateView(miniTemplate.category ?: "", miniTemplate.title ?: "")
        }
    }
}
