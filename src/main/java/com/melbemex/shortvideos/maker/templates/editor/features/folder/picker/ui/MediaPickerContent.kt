/*
 * Lays out the media picker sheet as one rounded column: a folder selector, an optional media type
 * selector, a grid of files with counters, a bottom selection bar and, when allowed, a native ad.
 * Filled and remaining counts are computed from the files state on each recomposition, and the
 * grid and the bottom bar share them. Each callback object sits in a remember keyed on its inputs,
 * so the same instance survives recomposition until one of those inputs changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import actions.ViewModelArgAction
import actions.ViewModelChoiceAction
import ads.NativeAdCard
import ads.NativeAdHolder
import ads.nativeAdContainer
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import components.VerticalSpacer
import dimens.toDp
import events.ClickEvent
import events.NoArgEvent
import handlers.NoArgHandler
import handlers.SingleArgHandler
import handlers.StateHandler
import handlers.ViewModelHandler
import app.media.serial.FileSelectionModel
import media.MediaSelection
import app.remotes.Remotes

@Composable
fun AnimatedVisibilityScope.MediaPickerContent(
    context: Context,
    mediaPickerViewModel: MediaPickerViewModel,
    files: State<List<FileSelectionModel>>,
    gridSelectionViewModel: PelroLioSelectionViewModel,
    onDismiss: () -> Unit,
    columns: Int,
    onSelect: (MediaSelection) -> Unit,
    selectionState: MutableState<String>,
    pickerViewModel: MediaPickerViewModel,
    secondaryPickerViewModel: MediaPickerViewModel,
    nativeAdEnabled: MutableState<Boolean>
) {
    // The first padding lies outside the rounded background and the last one inside it, so the
    // sheet keeps a 2dp inner margin.
    Column(
        modifier = Modifier
            .padding(top = 2.toDp(), bottom = 8.toDp())
            .background(
                color = AppTheme.colors().sheetBackground,
                shape = RoundedCornerShape(topStart = 12.toDp(), topEnd = 12.toDp())
            )
            .fillMaxWidth()
            .padding(2.toDp())
    ) {
        // weight(1f) lets this inner column take the outer column's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            FolderSelector(
                context,
                mediaPickerViewModel.albums,
                mediaPickerViewModel.selectedAlbum,
                mediaPickerViewModel.mediaType,
                remember(mediaPickerViewModel) { ViewModelArgAction(mediaPickerViewModel, 1) },
                remember(files, context, gridSelectionViewModel, onDismiss) {
                    // The confirm action is rebuilt only when files, context,
                    // gridSelectionViewModel or onDismiss change; selectionState is passed to it
                    // but is not a key.
                    FolderPickerConfirmAction(selectionState, files, context, gridSelectionViewModel, onDismiss)
                }
            )
            // Only shown when there are at least two media types to switch between.
            if (mediaPickerViewModel.mediaTypes.size > 1) {
                MediaTypeSelector(
                    mediaPickerViewModel.mediaType,
                    mediaPickerViewModel.mediaTypes,
                    remember(mediaPickerViewModel) { ViewModelChoiceAction(mediaPickerViewModel, 2) }
                )
            }
            VerticalSpacer(4.toDp())

            // A file counts as filled only when both uriString and filePath are non-empty; for
            // example, 5 slots with 3 complete files give filled 3 and remaining 2.
            val filledCount = files.value.count { it.uriString.isNotEmpty() && it.filePath.isNotEmpty() }
            val totalCount = files.value.size
            // Clamped so the remaining count never goes below zero.
            val remainingCount = if (totalCount - filledCount < 0) 0 else totalCount - filledCount

            // As the only weighted child of the inner column, the grid takes the height the
            // selectors and bottom bar leave. Loading state comes from pickerViewModel and the
            // premium flag from secondaryPickerViewModel, not from mediaPickerViewModel.
            MediaFilesGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                context = context,
                totalCount = totalCount,
                filledCount = filledCount,
                layoutStyle = "simple",
                remainingCount = remainingCount,
                source = "Template",
                pickedFiles = mediaPickerViewModel.pickedFiles,
                isLoading = pickerViewModel.loadingState.value,
                isPremium = secondaryPickerViewModel.isPremium,
                mediaType = mediaPickerViewModel.mediaType,
                gridSelectionViewModel = gridSelectionViewModel,
                files = files.value,
                showCounter = true,
                onClearSelection = remember(mediaPickerViewModel) { ViewModelHandler(mediaPickerViewModel, 3) },
                onHeaderAction = remember { NoArgHandler(1) },
                onFooterAction = remember { NoArgEvent(1) },
                onFileSelected = remember(columns, onSelect) { FileSelectAction(columns, onSelect) },
                onFileEvent = remember { SingleArgHandler(2) }
            )

            // Gets the same filled and total counts as the grid, so the bar and the grid counters
            // agree.
            SelectionBottomBar(
                context,
                totalCount,
                gridSelectionViewModel,
                files.value,
                filledCount,
                remember(filledCount, totalCount, files, onSelect) {
                    // Keyed on both counts so the action always holds the counts of the latest
                    // recomposition.
                    NextStepAction(filledCount, totalCount, onSelect, files)
                }
            )

            val nativeAd = NativeAdHolder.mediaPickerAd
            // The ad block appears only when an ad is loaded, nativeAdEnabled is true and the
            // remote flag is on; if any of the three fails, nothing is reserved below the bar.
            if (nativeAd.value != null && nativeAdEnabled.value && Remotes.mediaPickerNativeBottomEnabled) {
                VerticalSpacer(2.toDp())
                // Fixed at 88dp tall and full width, and clickable through a remembered
                // ClickEvent.
                val adModifier = Modifier
                    .nativeAdContainer()
                    .background(
                        color = AppTheme.colors().nativeAdBackground,
                        shape = RoundedCornerShape(6.toDp())
                    )
                    .height(88.toDp())
                    .shadow(1.toDp(), RoundedCornerShape(4.toDp()), false)
                    .fillMaxWidth()
                    .clickable(onClick = remember { ClickEvent(1) })
                Box {
                    // Recreate the ad card whenever the loaded ad changes
                    key(nativeAd.value) {
                        // The handler wraps nativeAdEnabled, the same state that gates this block.
                        NativeAdCard(
                            adModifier,
                            "media_picker_bottom",
                            remember { StateHandler(nativeAdEnabled, 3) }
                        )
                    }
                }
            }
        }
    }
}
