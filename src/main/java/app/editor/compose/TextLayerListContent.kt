/*
 * Builds the LazyRow's items from a list fixed at construction. The item count is read from that
 * list on each invocation, and IndexLookup over the same list supplies each item's content type.
 * An ItemRenderer holding the list and every view model, state and callback draws each index. The
 * renderer is wrapped with composableLambdaInstance so it can be passed as the composable item
 * lambda.
 */
package app.editor.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

// Content of the LazyRow: one item per list entry, rendered by TextLayerItems.ItemRenderer.
class TextLayerListContent(
    private val state: List<Any?>,
    private val permissions: UIStateControlsViewModel,
    private val fragment: TextViewModel?,
    private val contract: MutableState<Int?>,
    private val stickerViewModel: StickerViewModel?,
    private val stickerCallback: (Any?) -> Unit,
    private val pelroLioSelectionViewModel: PelroLioSelectionViewModel?,
    private val gridCallback: (Any?) -> Unit,
    private val flagState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyRowScope: LazyListScope
    ) {
        val items = state
        lazyRowScope.items(
            items.size,
            null as ((Int) -> Any)?,
            TextLayerItems.IndexLookup(items),
            composableLambdaInstance(
                2039820996,
                true,
                TextLayerItems.ItemRenderer(
                    items,
                    permissions,
                    fragment,
                    contract,
                    stickerViewModel,
                    stickerCallback,
                    pelroLioSelectionViewModel,
                    gridCallback,
                    flagState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
