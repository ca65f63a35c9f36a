/*
 * Builds the dashboard template grid inside p1: one item per template in the current list, an
 * optional footer item after the first page, and a spacer at the end. The items and showMore
 * states are read on every call, so each call uses their current values.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.w1_2
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel

class DashboardGridLambda(val searchFilter: SearchFilterViewModel, items: s0_2<List<MiniTemplate>>, val listState: q0_2, val dashboardViewModel: DashboardViewModel, val context: Context, showMore: s0_2<Boolean>, val spacing: Float) : Function1<Any?, Any?> {

    val items: L1_2<List<MiniTemplate>> = items
    val showMore: L1_2<Boolean> = showMore

    override fun invoke(p1: Any?): Any? {
        p1 as M.N_2
        val items = this.items
        // An empty list adds no template items, but the footer check and the trailing spacer below
        // still run.
        if ((items.value as List<*>).isNotEmpty()) {
            val cachedItems = items.value as List<*>
            val _item = cachedItems.size
            val fs = FilterTemplateGrid.FilterOptionLookup(cachedItems)
            val itemContent = FilterTemplateGrid.FilterTemplateItemContent(cachedItems, listState, dashboardViewModel, items, context)
            // The count equals the list size, so 12 templates pass 12. The lookup and the item
            // content are built from the same list snapshot.
            p1.a(_item, null, fs, r0.v_2(-1942245546, itemContent, true))
        }
        // The footer needs both conditions. pageNumber 2 with showMore true adds it; pageNumber 1
        // never does.
        if ((searchFilter.pageNumber as w1_2).intValue != 1 && showMore.value as Boolean)
            M.N_2.d(p1, null, ItemContentHolder.itemContent, 7)

        // SelectorLambda(0) returns GridItemSpan(maxLineSpan), so the trailing spacer always spans
        // a full grid line.
        M.N_2.d(p1, SelectorLambda(0), r0.v_2(-1156862702, SpacerItemLambda(spacing), true), 5)
        return Unit
    }
}
