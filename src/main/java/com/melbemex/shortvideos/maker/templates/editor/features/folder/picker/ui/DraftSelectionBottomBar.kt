/*
 * Renders the bottom panel of the draft file picker: a hint line, a row with the selected-count
 * label and a save button, and a horizontal strip of the selected files. DraftSelectionBottomBar
 * owns the layout and passes the selection list and count down to DraftSelectedItemsList, which
 * draws each file through FolderPicker. Clicking a file in the strip hands it to a
 * FileRemovalHandler bound to the shared PelroLioSelectionViewModel. The save button sends
 * onConfirm through MinCountCheckAction together with the current and minimum counts.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import components.VerticalSpacer
import components.mouseClickable
import dimensions.sdp
import dimensions.ssp
import effects.ScrollToItemEffect
import kotlinx.coroutines.launch
import media.GridFile
import theme.appColors
import theme.purpleLight
import theme.textColor2

/**
 * Shows the selected files in a horizontal strip, keyed by stableId, and wires each entry's click
 * to removal from the view model's state.
 */
@Composable
private fun DraftSelectedItemsList(
    context: Context,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    selectedFilesCount: Int,
    scrollableItems: List<GridFile>
) {
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The list state and coroutine scope are remembered before this early return, so they are kept
    // while the selection is empty and reused once files come back.
    if (scrollableItems.isEmpty()) return

    // Keep the last selected file in view
    if (selectedFilesCount > 4) {
        // The scroll target is only requested past four files; for example, 5 selected files asks
        // for index 4 at offset 0, while 4 or fewer leave the list where it is.
        ScrollToItemEffect(state, selectedFilesCount - 1, 0)
    }

    LazyRow(
        state = state,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .scrollable(
                // Scroll gestures move the list in the opposite direction
                state = rememberScrollableState { delta ->
                    coroutineScope.launch { state.scrollBy(-delta) }
                    // Returning the whole delta reports it as fully used, however far the list
                    // actually moved.
                    delta
                },
                orientation = Orientation.Horizontal
            ),
        contentPadding = PaddingValues(vertical = 2.sdp)
    ) {
        // Keying by stableId keeps each item's identity when files are removed or reordered; two
        // files with the same stableId would make LazyRow throw on the duplicate key.
        itemsIndexed(
            items = scrollableItems,
            key = { _, file -> file.stableId }
        ) { index, item ->
            FolderPicker(
                context = context,
                file = item,
                index = index,
                onClick = remember(pelroLioSelectionViewModel) {
                    // Keyed on the view model, so one handler instance is reused across
                    // recompositions instead of being rebuilt for every item on each pass.
                    FileRemovalHandler(pelroLioSelectionViewModel)
                },
            )
        }
    }
}

/**
 * Bottom bar with the selected files counter, a save action and the list of selected files.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DraftSelectionBottomBar(
    context: Context,
    minFilesNeeded: Int,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    selectedFiles: List<GridFile>,
    selectedFilesCount: Int,
    onConfirm: () -> Unit,
) {
    // Fixed height of 120.sdp with a background at 85% opacity, so the panel keeps its size and
    // content behind it stays faintly visible.
    Column(
        modifier = Modifier
            .height(120.sdp)
            .background(appColors.background.copy(alpha = 0.85f))
            .padding(horizontal = 6.sdp)
    ) {

        VerticalSpacer(6.sdp)
        Text(
            text = stringResource(id = R.string.drag_to_reorder),
            modifier = Modifier.fillMaxWidth(),
            color = textColor2,
            fontSize = 12.ssp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 12.ssp,
        )
        VerticalSpacer(6.sdp)

        // Bottom Bar Actions Row
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Selected files counter
            val minFilesSuffix = if (minFilesNeeded != -1) "/$minFilesNeeded" else ""
            // Counts below 2, including 0, use the singular string. A minFilesNeeded of -1 drops
            // the suffix, so 3 selected with a minimum of 5 formats with (3, "/5"), while a
            // minimum of -1 formats with (3, "").
            val currentSelection = if (selectedFilesCount < 2) {
                stringResource(R.string.file, selectedFilesCount, minFilesSuffix)
            } else {
                stringResource(R.string.files, selectedFilesCount, minFilesSuffix)
            }

            // weight(1f) gives the label whatever width the fixed 60.sdp save button leaves.
            // basicMarquee scrolls text that does not fit, at most three times.
            Text(
                text = currentSelection,
                modifier = Modifier
                    .padding(start = 4.sdp)
                    .fillMaxWidth()
                    .basicMarquee(iterations = 3)
                    .weight(1f),
                color = appColors.textColor1,
                fontSize = 11.ssp,
            )

            // Confirm Files selection
            Box(
                modifier = Modifier
                    .padding(vertical = 1.sdp, horizontal = 6.sdp)
                    .background(
                        color = appColors.pink,
                        shape = RoundedCornerShape(12.sdp)
                    )
                    .width(60.sdp)
                    .height(24.sdp)
                    .mouseClickable(
                        onClick = remember(selectedFilesCount, minFilesNeeded, context, onConfirm) {
                            // Rebuilt whenever the count, minimum, context or callback changes, so
                            // a click never acts on an out-of-date count; onConfirm is only
                            // reached through this action.
                            MinCountCheckAction(
                                selectedFilesCount = selectedFilesCount,
                                minFilesNeeded = minFilesNeeded,
                                context = context,
                                onClick = onConfirm
                            )
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.save),
                    color = purpleLight,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Placed last in the column, below the actions row, so the strip takes the remaining
        // height of the 120.sdp panel.
        DraftSelectedItemsList(
            context = context,
            pelroLioSelectionViewModel = pelroLioSelectionViewModel,
            selectedFilesCount = selectedFilesCount,
            scrollableItems = selectedFiles
        )
    }
}
