/*
 * Supplies the content of a lazy row. invoke registers one lazy item per element of items, and the
 * key, content type and item body are all built over that same list. The selected and index
 * holders and the click and dismiss handlers go to ItemsRowItemContent, which receives them for
 * every item.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyRowItemsContent(
    val items: List<Any?>,
    val selectedState: MutableState<Any?>,
    val itemClickHandler: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val indexState: MutableState<Any?>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        val keySelector = ItemsRowKeySelector()
        val count = items.size
        val itemKey = ItemsRowItemKey(keySelector, items)
        val itemType = ItemsRowItemType(items)
        val itemContent = ItemsRowItemContent(items, selectedState, itemClickHandler, onDismiss, indexState)
        lazyListScope.items(count, itemKey, itemType, r0.v_2(2039820996, itemContent, true))
    }
}
