/*
 * Fills a lazy list with an add button followed by one tile per sticker. The add image calls
 * onAddClick through a debounced click, and each tile receives the shared selection state and both
 * view models unchanged.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import editor.models.StickerLayer
import modifiers.debouncedClickable

internal class StickerLazyRowContent(
    private val stickers: ArrayList<StickerLayer>,
    private val onAddClick: () -> Unit,
    private val selectionState: MutableState<Int?>,
    private val controlsViewModel: UIStateControlsViewModel,
    private val stickerViewModel: StickerViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Add Sticker Button
        scope.item {
            Image(
                painter = painterResource(R.drawable.rounded_add_gif),
                contentDescription = null,
                modifier = Modifier.debouncedClickable(onClick = { onAddClick() })
            )
        }

        // Sticker list
        scope.items(stickers) { sticker ->
            StickerTile(
                sticker = sticker,
                selectionState = selectionState,
                controlsViewModel = controlsViewModel,
                stickerViewModel = stickerViewModel
            )
        }
    }
}
