/*
 * Fills the grid in a fixed order: banner content, one entry per segment, an optional header, then
 * a spacer slot whose span lambda returns the full line span. Segment count, probe and renderer
 * all come from one snapshot of segmentsState.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SegmentsGridContent(
    val searchViewModel: SegmentsSearchViewModel,
    val controlsViewModel: OthersUIStateControlsViewModel,
    val context: Context,
    val segmentsState: s0_2<List<Any?>>,
    val stateHolder: q0_2,
    val dashboardViewModel: DashboardViewModel,
    val flagState: s0_2<Boolean>
) : (M.N_2) -> Unit {
    override fun invoke(LazyVerticalGrid: M.N_2) {
        // Default mask 5 passes only the span; mask 7 leaves key and span at their defaults.
        val bannerSpan = DashboardActionLambda(0)
        val context = this.context
        val bannerContent = NewDashboardBannerContent(context, controlsViewModel)
        M.N_2.d(LazyVerticalGrid, bannerSpan, r0.v_2(-321305118, bannerContent, true), 5)

        // The list is read once, so count and rendering agree; later changes to segmentsState show
        // only when invoke runs again.
        val items = segmentsState.value
        val count = items.size
        val itemProbe = ListItemProbe(items)
        val itemRenderer = TemplateItemRenderer(items, stateHolder, dashboardViewModel, segmentsState, context)
        LazyVerticalGrid.a(count, null, itemProbe, r0.v_2(-1942245546, itemRenderer, true))

        // The header is added only when viewMode is not 1 and flagState is true: viewMode 0 with
        // the flag set adds it, viewMode 1 never does.
        if (searchViewModel.viewMode.intValue != 1 && flagState.value) {
            M.N_2.d(LazyVerticalGrid, null, HeaderItemHolder.itemContent, 7)
        }

        val slotSpan = DashboardSelectorLambda(0)
        val slotContent = DashboardContentSlot(context)
        // Added last, so the spacer slot follows every segment and the optional header.
        M.N_2.d(LazyVerticalGrid, slotSpan, r0.v_2(1109922777, slotContent, true), 5)
    }
}
