/*
 * Fills a lazy list with one item per entry in items, keyed by TemplateItemKey, typed by
 * TemplateItemContentType and drawn by TemplateItemRenderer with the shared selection, view model,
 * tags and context. One final item drawn by ArrowItemContent follows.
 */
package app.dashboard2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory
import L.LazyListScope
import M.l_2
import r0.v_2

class LazyRowContent(
    private val items: List<Any?>,
    private val selection: DashboardCategory,
    private val viewModel: DashboardViewModel,
    private val tags: List<String>,
    private val context: Context,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val keySelector = l_2(1)
        p1.apply {
            items(
                count = items.size,
                key = TemplateItemKey(keySelector, items),
                contentType = TemplateItemContentType(items),
                itemContent = v_2(
                    2039820996,
                    TemplateItemRenderer(items,
                        selection,
                        viewModel,
                        tags,
                        context),
                    true
                )
            )
            // Added after the items call, so the arrow entry is always last. With an empty items
            // list it is the only entry, and when expanded is false it draws nothing.
            item(content = v_2(-1735424320, ArrowItemContent(expandedState, expanded), true))
        }
    }
}
