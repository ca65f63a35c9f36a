package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import tabs.PickerTab

/**
 * Lazy list content with one item per folder entry, all rendered by the same item composable.
 */
class FolderPickerListContent(
    @JvmField val context: Context,
    @JvmField val selectionState: androidx.compose.runtime.s0_2,
    @JvmField val folderItems: List<*>,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val pickerMode: PickerTab
) : Function1<L.H_2, Unit> {
    override fun invoke(lazyListScope: L.H_2) {
        val items = folderItems
        val size = items.size
        val contentType = FolderIndexCallback(items)
        val composable = FolderListItemContent(
            context,
            selectionState,
            items,
            onItemClick,
            pickerMode
        )
        // No key function is passed, so items are tracked by position in folderItems.
        lazyListScope.c(size, null, contentType, r0.v_2(802480018, composable, true))
    }
}
