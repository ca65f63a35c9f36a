/*
 * Supplies a LazyList content block that adds one row per folder in folderItems. Each row is drawn
 * by FolderListItemContent with the shared click handler, context, picker mode and selection
 * state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.media.MediaSourceType as PickerTab
import app.pelrolio.draft.FolderHolderModel

class FolderPickerListContent(
    @JvmField val context: Context,
    @JvmField val selectionState: MutableState<Boolean>,
    @JvmField val folderItems: List<FolderHolderModel>,
    @JvmField val onItemClick: (FolderHolderModel) -> Unit,
    @JvmField val pickerMode: PickerTab
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val items = folderItems
        // No key function is passed, so rows are identified by position. An empty folderItems list
        // adds no rows.
        lazyListScope.items(items) { folder ->
            FolderListItemContent(folder, onItemClick, context, pickerMode, selectionState)
        }
    }
}
