/*
 * Supplies the grid scope with the project count, an ItemKeyLookup and TemplateItem content, then
 * a ContextContent footer paired with SelectorFunction(0).
 */
package app.dashboard.projects

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class GridContentBuilder(
        private val projects: List<*>,
        private val dashboardViewModel: DashboardViewModel,
        private val context: Context) : Function1<M.N_2, Unit> {
    override fun invoke(scope: M.N_2) {
        val res = projects.size
        val itemKeys = ItemKeyLookup(projects)
        val conL = TemplateItem(projects, dashboardViewModel, projects, context)
        scope.a(res, null, itemKeys, r0.v_2(-1942245546, conL, true))
        // Mode 0 returns GridItemSpan(maxLineSpan), so the footer spacer fills a whole row of the
        // grid.
        val fullSpan = SelectorFunction(0)
        val footer = ContextContent(context)
        M.N_2.d(scope, fullSpan, r0.v_2(-869616036, footer, true), 5)
    }
}
