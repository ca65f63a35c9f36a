/*
 * Supplies lazy row content from a state-held list. invoke reads items.value once and registers
 * one lazy item per element, with the key, content type and item body all built over that
 * snapshot. The row state, coroutine scope, index holder and selection holder go only to
 * ListRowItemContent.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q0_2

class LazyRowListContent(
    val lazyRowState: L.Q_2,
    val coroutineScope: Re.I_2,
    val indexState: q0_2,
    val items: MutableState<List<Any?>>,
    val selectedState: MutableState<Any?>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        val list = items.value
        val keySelector = ListRowKeySelector(0)
        val count = list.size
        val itemKey = ListRowItemKey(keySelector, list)
        val itemType = ListRowItemType(list)
        val itemContent = ListRowItemContent(lazyRowState, coroutineScope, indexState, selectedState, list)
        lazyListScope.items(count, itemKey, itemType, r0.v_2(2039820996, itemContent, true))
    }
}
