/*
 * Shows a picker's media files as a three-column lazy grid of thumbnail tiles and turns taps into
 * selection actions. MediaGrid owns the grid state and a pagination watcher that calls onLoadMore
 * when a load-more check turns true. For each tap it decides whether to hand the item straight
 * back, refuse it with a toast, add it to the selection view model, or run the draft-adding
 * routine in a coroutine. MediaGridItem draws one tile from a FileSelectionModel plus how often
 * that item is already selected, overlaying duration, orientation, count and resolution badges.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import dimens.scaledDp
import dimens.scaledSp
import app.media.MediaSourceType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.media.serial.FileSelectionModel
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.appColors
import app.prefs.createVideoFrame
import app.util.UiUtils
import app.compose.lambdas.LoadingIndicator

/**
 * The tap handler compares the numbers spacing, gridColumns and titleRes as counts against limits;
 * gridColumns does not set the column count, which is fixed at 3. A long press always goes to
 * onItemLongClick, whatever the mode.
 */
@Composable
fun MediaGrid(
    modifier: Modifier,
    context: Context,
    isGridView: Boolean = false,
    gridColumns: Int,
    spacing: Int,
    pickerForTemplate: String,
    titleRes: Int,
    videoProjectType: String,
    items: List<FileSelectionModel>,
    isLoading: Boolean,
    showHidden: Boolean,
    currentTab: MediaSourceType,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    selectedFiles: List<FileSelectionModel>,
    isSelectionMode: Boolean = false,
    onLoadMore: () -> Unit,
    onOpenCameraPhoto: () -> Unit,
    onOpenCameraVideo: () -> Unit,
    onSingleItemSelected: (FileSelectionModel) -> Unit,
    onItemLongClick: (FileSelectionModel) -> Unit
) {
    // Only this view model's isMuted flag is read, and only at tap time, so its current value
    // decides whether the cap of 9 applies.
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()
    val listState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // Remembered once, so the same Mutex reaches every addDraftFileContinuation launched from this
    // grid.
    val mutex = remember { Mutex() }

    // These wrappers let the long-lived effect below read the newest size, loading flag, hidden
    // flag and callback without restarting when the parameters change.
    val latestItemsSize = rememberUpdatedState(items.size)
    val latestIsLoading = rememberUpdatedState(isLoading)
    val latestShowHidden = rememberUpdatedState(showHidden)
    val onLoadMoreMutable by rememberUpdatedState(onLoadMore)

// 🔹 Centralized pagination logic
    LaunchedEffect(listState) {
        // Re-evaluated whenever snapshot state it reads changes. distinctUntilChanged plus filter
        // make onLoadMore fire once per false-to-true transition, not on every scroll frame while
        // the check stays true.
        snapshotFlow {
            ShouldShowLoadMore(listState, latestItemsSize, latestIsLoading, latestShowHidden).invoke() as Boolean
        }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                Log.d("PICKER_LOG", "🔄 Prefetch next page: total=${latestItemsSize.value}")
                onLoadMoreMutable()
            }
    }

    // Each tile's key is its path, and lazy grids reject duplicate keys, so items must not hold
    // two entries with the same path.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(4.dp)
    ) {

        itemsIndexed(items, key = { _, item -> item.path }) { _, item ->

            val count by remember(selectedFiles, item) {
                // Matches by stableId, not path, so one file picked three times yields 3 and the
                // tile shows "3x". The count is recomputed when selectedFiles or item change.
                derivedStateOf {
                    selectedFiles.count { it.stableId == item.stableId }
                }
            }

            MediaGridItem(
                context = context,
                currentTab = currentTab,
                item = item,
                count = count,
                onSelect = { onItemLongClick(item) },
                onClick = {
                    if (isGridView) {
                        // In grid view a tap returns the item directly and skips every limit check
                        // below.
                        onSingleItemSelected(item)
                    } else {
                        // When creating, selection is capped at 9 while the flag is set
                        if (videoProjectType == "Create" && viewModel.isMuted.value) {
                            // The cap is the smaller of titleRes and 9: titleRes 5 gives 5 and
                            // titleRes 12 gives 9. With spacing 5 and a cap of 5 the tap is
                            // refused.
                            val maxCount = if (titleRes < 9) titleRes else 9
                            if (spacing >= maxCount) {
                                UiUtils.showToast(
                                    context,
                                    UiUtils.getFormattedString(
                                        R.string.file_pick_warn_select_only,
                                        maxCount
                                    ),
                                    true
                                )
                                // Returning from the labelled lambda skips both the general limit
                                // check and the add step.
                                return@MediaGridItem
                            }
                        }
                        // Applies in every list-mode case: with gridColumns 4, a tap is refused
                        // once spacing reaches 4.
                        if (spacing >= gridColumns) {
                            UiUtils.showToast(
                                context,
                                UiUtils.getString(R.string.file_already_selected),
                                true
                            )
                        } else {
                            // Create outside selection mode adds synchronously; every other
                            // combination goes through the suspending helper.
                            if (videoProjectType == "Create" && !isSelectionMode) {
                                pelroLioSelectionViewModel.addFileToSelections(
                                    item
                                )
                            } else {
                                // Launched in the composition's scope, so the work is cancelled if
                                // MediaGrid leaves composition.
                                scope.launch {
                                    addDraftFileContinuation(
                                        mutex,
                                        context,
                                        isSelectionMode,
                                        pelroLioSelectionViewModel,
                                        item,
                                        pickerForTemplate
                                    )
                                }

                            }
                        }
                    }
                }
            )
        }

        // The footer shows only while more of an already non-empty list is loading, and it takes a
        // single cell since no span is set.
        item { if (isLoading && items.isNotEmpty()) LoadingIndicator() }
    }

}

/**
 * A fixed-size tile. count drives both the outline and the badge, so nothing marks the tile as
 * selected when it is 0.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun MediaGridItem(
    context: Context,
    currentTab: MediaSourceType,
    item: FileSelectionModel,
    count: Int,
    onSelect: () -> Unit,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(scaledDp(80), scaledDp(80))
            .clip(RoundedCornerShape(6.dp))
            .background(appColors().surfaceVariant.copy(alpha = 0.6f), RoundedCornerShape(6.dp))
            .combinedClickable(
                onClick = onClick,
                onLongClick = onSelect
            )
    ) {
        // The file name after the last slash serves as accessibility text; a path without a slash
        // uses the whole path.
        Image(
            painter = createVideoFrame(item.path, context),
            contentDescription = item.path.substringAfterLast("/"),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Selection outline
        if (count > 0) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .border(2.dp, appColors().primary, RoundedCornerShape(6.dp))
            )
        }

        if (item.fileType == "Video") {
            // uriDuration is treated as whole seconds: 75 gives minutes 1 and seconds 15, shown as
            // "1:15s"; 42 gives "42s"; 0 gives "0s".
            val duration = item.uriDuration

            val totalSeconds = duration.toLong() // duration in seconds
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            val formatted = if (minutes > 0) {
                String.format("%d:%02d", minutes, seconds)
            } else {
                seconds.toString()
            }

            Text(
                "${formatted}s",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The orientation tag appears only on the Portrait tab and only when height strictly
        // exceeds width, so square media gets none.
        if (currentTab == MediaSourceType.Portrait)
        {
            if (item.videoHeight > item.videoWidth) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp)
                        .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 4.dp, vertical = 3.dp)
                ) {
                    Text(
                        "Portrait",
                        color = Color.White,
                        fontSize = scaledSp(8),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // The count badge sits in the top-end corner, away from the orientation tag at top-start.
        if (count > 0)
        Text(
            "${count}x",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(scaledDp(4))
                .background(appColors().primary.copy(alpha = 0.8f), RoundedCornerShape(scaledDp(4)))
                .padding(horizontal = scaledDp(4), vertical = scaledDp(3)),
            color = appColors().onPrimary,
            fontWeight = FontWeight.Bold
        )

        // Only images whose resolutionType is not "Normal" get this bottom-start label, so it
        // never shares a tile with the video duration at bottom-end.
        if(item.fileType == "Image" && item.resolutionType != "Normal") {
            Text(
                item.resolutionType,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(scaledDp(4))
                    .background(appColors().secondary.copy(alpha = 0.8f), RoundedCornerShape(scaledDp(4)))
                    .padding(horizontal = scaledDp(4), vertical = scaledDp(3)),
                color = appColors().onPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
