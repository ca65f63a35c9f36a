/*
 * Lays out a bottom-sheet body: a small drag handle, then a scrolling list whose height is capped
 * at 420 scaled dp and whose rows come from FolderPickerListContent. The class only carries its
 * constructor values into the ColumnScope extension invoke, which the sheet calls from inside its
 * own column.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.scaledDpInt
import app.media.MediaSourceType
import theme.appColors

class FolderPickerSheetContent(
    val context: Context,
    val state: MutableState<Any>,
    val items: List<Any>,
    val onItemClick: (Any) -> Unit,
    val mode: MediaSourceType,
) {
    /**
     * As an operator extension on ColumnScope, this can only be called where a column scope is in
     * hand, written as content(); the handle Column and the list are then stacked in that outer
     * column.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = scaledDpInt(8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Drag handle of the bottom sheet
            Box(
                modifier = Modifier
                    .width(scaledDpInt(36))
                    .height(scaledDpInt(4))
                    .background(
                        appColors().handleColor.copy(alpha = 0.4f),
                        RoundedCornerShape(scaledDpInt(2))
                    )
            )
        }

        // The remember keys leave out state, so passing a different state object alone keeps the
        // list content built earlier. The unchecked casts do not check generic types at runtime.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = scaledDpInt(420)),
            contentPadding = PaddingValues(vertical = scaledDpInt(16)),
            content = remember(items, context, mode, onItemClick) {
                FolderPickerListContent(
                    context,
                    state as MutableState<Boolean>,
                    items as List<Nothing>,
                    onItemClick,
                    mode
                )
            }
        )

    }
}
