/*
 * Acts as the builder lambda for a lazy grid. Invoking it adds one item per gridItems element, and
 * all ten constructor values are passed unchanged to a ClipSectionState that serves as the content
 * of each item.
 */
package app.content

import M.c0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q0_2
import kotlinx.coroutines.CoroutineScope
import editor.models.StickerLayer
import v0.u_2

class LazyGridContent(
    val gridItems: List<Any?>,
    val gridSpanProvider: c0_2,
    val gridKeys: u_2,
    val gridContentType: CoroutineScope,
    val gridItemContent: (LazyItemScope, Boolean, Int, Int) -> Unit,
    val gridState: MutableState<Any>,
    val gridPadding: q0_2,
    val gridHeader: MutableState<Any?>,
    val gridFooter: MutableState<Any?>,
    val gridModifier: StickerLayer
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // The grid gets exactly gridItems.size entries; no key, span or content-type argument is
        // passed here, so the defaults apply.
        scope.items(
            gridItems.size,
            itemContent = ClipSectionState(
                gridItems,
                gridSpanProvider,
                gridKeys,
                gridContentType,
                gridItemContent,
                gridState,
                gridPadding,
                gridHeader,
                gridFooter,
                gridModifier
            )
        )
    }
}
