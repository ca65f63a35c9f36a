/*
 * Describes the picker grid's contents as a function object run on a LazyGridScope: one
 * GridItemContent per file, then an optional loading cell, then an end-of-list footer. Most fields
 * pass straight through to GridItemContent unchanged, while showHeader, showFooter and modifier
 * are read only here.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import app.media.MediaSourceType
import mutex.MutexHolder
import app.media.serial.FileSelectionModel

class MediaGridContent(

    val items: List<FileSelectionModel>,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val selectionList: List<FileSelectionModel>,
    val context: Context,
    val mediaSourceType: MediaSourceType,
    val onItemClick: (FileSelectionModel) -> Unit,
    val isSelectionMode: Boolean,
    val onItemLongClick: (FileSelectionModel) -> Unit,
    val folderPath: String,
    val stateControlsViewModel: OthersUIStateControlsViewModel,
    val selectedCount: Int,
    val maxCount: Int,
    val columnCount: Int,
    val showEmptyState: Boolean,
    val gridViewModel: PelroLioSelectionViewModel,
    val coroutineScope: CoroutineScope,
    val mediaState: MutexHolder,
    val emptyMessage: String,
    val modifier: Modifier

) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // Keys come from each file's stableId, so per-item state follows the file when pages are
        // added or items shift position.
        lazyGridScope.itemsIndexed(
            items = items,
            key = ItemKeyExtractor()
        ) { index, file ->
            GridItemContent(
                index,
                file,
                items,
                selectionList,
                context,
                mediaSourceType,
                onItemClick,
                isSelectionMode,
                onItemLongClick,
                folderPath,
                stateControlsViewModel,
                selectedCount,
                maxCount,
                columnCount,
                showEmptyState,
                gridViewModel,
                coroutineScope,
                mediaState,
                emptyMessage
            )
        }

        // Loading indicator shown below the grid items
        if (showHeader) {
            // No span is set, so the spinner fills a single column cell, sitting beside the last
            // files if their row is not full.
            lazyGridScope.item {
                LazyGridItemContent(modifier)
            }
        }

        // With an empty list no footer is added even when showFooter is true; if showHeader is
        // also true, the footer comes after the spinner.
        if (showFooter && items.isNotEmpty()) {
            lazyGridScope.item(content = NoMoreItemsFooterHolder.footerContent)
        }
    }
}
