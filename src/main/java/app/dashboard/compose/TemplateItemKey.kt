/*
 * Builds item keys as index, dash, title: 3 and "Intro" give "3-Intro".
 */
package app.dashboard.compose

import app.remote.templates.MiniTemplate

class TemplateItemKey : (Int, MiniTemplate) -> String {
    override fun invoke(index: Int, templates: MiniTemplate): String {
        return "$index-${templates.title}"
    }
}
