/*
 * Feeds a lazy row from a fixed list by passing scope.c four things: the list size, an
 * IndexedItemRenderer keyed by IndexHolder(1), an ItemAtIndexLookup and an ItemContentRenderer
 * wrapped by r0.v_2.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import keys.IndexHolder

class FileThumbnailRow(
    private val items: List<*>,
    private val context: Context,
    private val viewModel: PelroLioSelectionViewModel,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A value of any other type fails this cast with a ClassCastException.
        val scope = value as L.H_2
        val key = IndexHolder(1)
        val itemList = items
        // Lazy row items: count, key, content type and composable item content
        scope.c(
            itemList.size,
            IndexedItemRenderer(key, itemList),
            ItemAtIndexLookup(itemList),
            r0.v_2(2039820996, ItemContentRenderer(itemList, context, viewModel), true),
        )
        return Unit
    }
}
