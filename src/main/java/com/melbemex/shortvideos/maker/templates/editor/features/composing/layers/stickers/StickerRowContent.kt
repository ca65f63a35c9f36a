/*
 * Fills a lazy row scope with one item per stickers entry. ItemAccessor over the list supplies the
 * content type. A ListItemRenderer, built from the view models, callbacks and states, is wrapped
 * by v_2 and passed with the count to scope.c.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import L.H_2
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import r0.v_2

/**
 * LazyRow content: one item per entry of [stickers], typed by [ItemAccessor]
 * and drawn by [ListItemRenderer].
 */
class StickerRowContent(
    val stickers: List<Any?>,
    val controlsViewModel: UIStateControlsViewModel,
    val textViewModel: TextViewModel,
    val textState: MutableState<Any?>,
    val stickerViewModel: StickerViewModel,
    val onStickerSelected: (Any?) -> Unit,
    val folderViewModel: PelroLioSelectionViewModel,
    val onFolderClick: (Any?) -> Unit,
    val listState: MutableState<Any?>
) : Function1<H_2, Unit> {
    override fun invoke(scope: H_2) {
        // The count is taken from the same list instance the accessor and renderer index, so all
        // three agree on its size.
        val count = stickers.size
        val contentType = ItemAccessor(stickers)
        val itemContent = ListItemRenderer(
            stickers,
            controlsViewModel,
            textViewModel,
            textState,
            stickerViewModel,
            onStickerSelected,
            folderViewModel,
            onFolderClick,
            listState
        )
        // No key argument is given, only null, alongside the content type and the wrapped
        // renderer.
        scope.c(count, null, contentType, v_2(2039820996, itemContent, true))
    }
}
