/*
 * Fills the segments lazy list in a fixed order: an optional context banner, an optional
 * conditional banner, one row per segment, an optional loading row, then the footer. Remote flags
 * gate both banners, and the segment list and loading flag are read from the given states each
 * time the builder runs.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SegmentsLazyListContent(
    val searchViewModel: SegmentsSearchViewModel,
    val context: Context,
    val uiStateViewModel: OthersUIStateControlsViewModel,
    val segmentsState: MutableState<*>,
    val query: String,
    val loadingState: MutableState<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Banners are added only when their remote flags are true; fixed keys in
        // composableLambdaInstance keep each lambda's composition identity when the list is
        // rebuilt.
        if (Remotes.contextBannerEnabled) {
            scope.item(
                content = composableLambdaInstance(
                    key = 1565552154,
                    tracked = true,
                    block = ContextBannerItem(context)
                )
            )
        }
        if (Remotes.conditionalBannerEnabled) {
            scope.item(
                content = composableLambdaInstance(
                    key = 911666755,
                    tracked = true,
                    block = ConditionalBannerItem(context, uiStateViewModel)
                )
            )
        }
        // segmentsState must hold a List or the cast throws; row keys pass through
        // SegmentItemMapper around SegmentValueMapper mode 0, which gives a category's id or name.
        val segments = segmentsState.value as List<*>
        scope.items(
            count = segments.size,
            key = SegmentItemMapper(SegmentValueMapper(0), segments),
            contentType = NoopItemMapper(segments),
            itemContent = composableLambdaInstance(
                key = 802480018,
                tracked = true,
                block = SegmentItemContent(context, query, segments)
            )
        )
        val provider = searchViewModel.provider
        // The loading row is added only when the provider value is not 1 and loadingState holds
        // true; loadingState must hold a Boolean.
        if (provider.intValue != 1 && loadingState.value as Boolean) {
            scope.item(content = AdStateStore.loadingItem)
        }
        // The footer is always the last item, after any loading row.
        scope.item(
            content = composableLambdaInstance(
                key = 2124299605,
                tracked = true,
                block = FooterItem(context)
            )
        )
    }
}
