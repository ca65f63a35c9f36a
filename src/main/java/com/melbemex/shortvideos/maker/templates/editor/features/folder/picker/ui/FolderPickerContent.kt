/*
 * Builds the body of the media picker sheet as one Compose layout: a column with rounded top
 * corners that holds the folder header, optional source tabs, an optional top native ad, optional
 * AI category chips, the media grid and an optional selection bar, followed by an optional bottom
 * native ad. The constructor takes all data, states and callbacks, and invoke reads them during
 * composition. The media picker view model supplies folders, tabs, categories and media items. Its
 * loadMedia runs when the tab changes and when the grid asks for more items. filesState holds the
 * current selection, which goes back out through onItemClick. Remotes.nativeAdAtBottom chooses
 * between the two ad slots, so they never show together.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import dimens.scaledDp
import app.media.serial.FileSelectionModel
import app.pelrolio.draft.MediaCategory as AiMediaType
import app.media.MediaSourceType
import app.remotes.Remotes
import app.nativead.InnerNativeAdManager
import app.nativead.adFrame
import nativead.InnerNativeAd
import app.ui.theme.ThemeStyle

/**
 * Holds every input of the sheet. Because invoke reads the State and MutableState fields inside
 * composition, a write to any of them, from here or elsewhere, recomposes the sheet.
 */
class FolderPickerContent(
    private val theme: ThemeStyle,
    private val othersStateViewModel: OthersUIStateControlsViewModel,
    private val context: Context,
    private val mediaPickerViewModel: MediaPickerViewModel,
    private val filesState: State<List<FileSelectionModel>>,
    private val allowMultiSelect: Boolean,
    private val pelroLioViewModel: PelroLioSelectionViewModel,
    private val pathMap: Map<String, Pair<String, String>>,
    private val onDismiss: () -> Unit,
    private val folderKey: String,
    private val expandedState: MutableState<Boolean>,
    private val isPickerHidden: Boolean,
    private val itemLimit: Int,
    private val sortKey: String,
    private val pageSize: Int,
    private val query: String,
    private val onItemClick: (List<FileSelectionModel>) -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val adsVisibleState: MutableState<Boolean>,
    private val selectionViewModel: MediaPickerViewModel,
    private val pickerViewModel: MediaPickerViewModel,
    private val filterState: MutableState<String?>,
    private val sortState: MutableState<Boolean>
) {
    /**
     * As an operator, the instance is called like a composable function, for example
     * content(scope).
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val topPadding = scaledDp(2)
        val bottomPadding = scaledDp(8)
        // The outer padding sits outside the background, so the margin stays transparent. The last
        // padding of 2 sits inside the rounded background and insets the content.
        Column(
            modifier = Modifier
                .padding(top = topPadding, bottom = bottomPadding)
                .background(
                    theme.background,
                    RoundedCornerShape(topStart = scaledDp(12), topEnd = scaledDp(12))
                )
                .fillMaxWidth()
                .padding(scaledDp(2))
        ) {
            // With weight(1f), this inner column takes all the height the bottom ad leaves free,
            // which keeps the ad below the grid and selection bar.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val viewModel = mediaPickerViewModel
                val folders = viewModel.folders
                val selectedFolder = viewModel.selectedFolder
                val sourceType = viewModel.currentTab
                // Choosing a folder goes straight to the view model. Closing passes the current
                // files, the multi-select flag, the path map, selectedState and onDismiss to
                // pelroLioViewModel.onFolderSheetClosed.
                FolderPickerSheet(
                    context = context,
                    folders = folders,
                    selectedFolder = selectedFolder,
                    tab = sourceType,
                    onSelect = { folder -> viewModel.selectFolder(folder) },
                    onCloseClick = {
                        pelroLioViewModel.onFolderSheetClosed(
                            context,
                            filesState.value,
                            allowMultiSelect,
                            pathMap,
                            selectedState,
                            onDismiss
                        )
                    }
                )
                // Tabs appear only outside the "recents" folder and only when there are at least
                // two of them. With a single available tab, no row is drawn.
                if (folderKey != "recents" && viewModel.availableTabs.size > 1) {
                    val typeInfo = viewModel.currentTab
                    val tabs = viewModel.availableTabs
                    val onSelect = { type: MediaSourceType ->
                        viewModel.switchTab(type)
                    }
                    TabRow(
                        selected = typeInfo,
                        visibleTabs = tabs,
                        onTabSelected = onSelect
                    )
                }
                VerticalSpace(scaledDp(4))

                // Native ad shown above the grid unless the bottom placement is enabled
                val topAd = InnerNativeAdManager.nativeAdState.value
                // The top ad needs all five checks, including expandedState, which the bottom slot
                // does not check. If nativeAdAtBottom is true, this slot stays empty even when an
                // ad is loaded.
                if (topAd != null && !Remotes.nativeAdAtBottom && adsVisibleState.value &&
                    othersStateViewModel.isAdsEnabled.value && expandedState.value
                ) {
                    VerticalSpace(scaledDp(2))
                    Card(
                        modifier = Modifier.height(scaledDp(95)),
                        colors = CardDefaults.cardColors(containerColor = theme.cardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(4))
                    ) {
                        // Receives the same expanded and visibility states that gate this slot.
                        MediaPickerNativeAd(
                            context = context,
                            expandedState = expandedState,
                            adsVisibleState = adsVisibleState
                        )
                    }
                }


                // Keyed on the current tab, this effect runs once on first composition and again
                // on each tab switch, cancelling the run still in progress. It calls the same
                // loadMedia(false) that the grid's onLoadMore uses.
                LaunchedEffect(viewModel.currentTab) {
                    viewModel.loadMedia(false)
                }

                if (viewModel.currentTab == MediaSourceType.AIFiles) {
                    // The image/video chips appear only on the AI files tab, and not when
                    // folderKey is "images_ai". Each chip is marked selected when selectedCategory
                    // equals its category, and tapping a chip calls selectCategory.
                    if (folderKey != "images_ai") {
                        VerticalSpace(scaledDp(4))
                        Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(4))) {
                            MediaTypeChip(
                                label = stringResource(2131952488),
                                selected = viewModel.selectedCategory == AiMediaType.AiImages,
                                onClick = { viewModel.selectCategory(AiMediaType.AiImages) }
                            )
                            MediaTypeChip(
                                label = stringResource(2131953386),
                                selected = viewModel.selectedCategory == AiMediaType.AiVideos,
                                onClick = { viewModel.selectCategory(AiMediaType.AiVideos) }
                            )
                        }
                    }
                }
                VerticalSpace(scaledDp(4))

                // Files that have both a path and a name
                val validFileCount = filesState.value.count { it.path.isNotEmpty() && it.uriString.isNotEmpty() }
                // The picker grid: parameters in the grid's own order.
                MediaGrid(
                    modifier = Modifier.weight(1f),
                    context = context,
                    isGridView = isPickerHidden,
                    gridColumns = itemLimit,
                    spacing = validFileCount,
                    pickerForTemplate = sortKey,
                    titleRes = pageSize,
                    videoProjectType = query,
                    items = viewModel.mediaItems,
                    isLoading = selectionViewModel.isLoading.value,
                    showHidden = pickerViewModel.lastPageReached,
                    currentTab = viewModel.currentTab,
                    pelroLioSelectionViewModel = pelroLioViewModel,
                    selectedFiles = filesState.value,
                    onLoadMore = { viewModel.loadMedia(false) },
                    onOpenCameraPhoto = {},
                    onOpenCameraVideo = {},
                    onSingleItemSelected = { file -> onItemClick(listOf(file)) },
                    // A long press on the AI files tab opens that file's preview.
                    onItemLongClick = MediaItemSelectionHandler(viewModel, filterState, sortState)
                )
                // The bottom bar appears only when isPickerHidden is false, the same flag the grid
                // receives as isGridView.
                if (!isPickerHidden) {
                    val files = filesState.value
                    // Uses the same filter as validFileCount. For example, three files where one
                    // has an empty path give a count of 2, while files itself still holds all
                    // three.
                    val selectedCount = filesState.value.count { it.path.isNotEmpty() && it.uriString.isNotEmpty() }
                    // Confirming reads filesState when tapped, so it passes the latest selection
                    // rather than the files captured here. Cancel clears the selection through
                    // pelroLioViewModel.
                    SelectionBottomBar(
                        context = context,
                        requiredFilesCount = itemLimit,
                        videoProjectType = query,
                        pelroLioSelectionViewModel = pelroLioViewModel,
                        selectedFiles = files,
                        selectedFilesCount = selectedCount,
                        mediaUriListSize = pageSize,
                        freePercentage = pelroLioViewModel.getTotalDuration(),
                        onClearAll = { pelroLioViewModel.clearPelroLio() },
                        onConfirm = { onItemClick(filesState.value) }
                    )
                }
            }

            // Native ad shown below the grid when the bottom placement is enabled
            val nativeAd = InnerNativeAdManager.nativeAdState
            // Unlike the top slot, this one does not depend on expandedState, so it can show while
            // the sheet is collapsed.
            if (nativeAd.value != null && adsVisibleState.value &&
                othersStateViewModel.isAdsEnabled.value && Remotes.nativeAdAtBottom
            ) {
                VerticalSpace(scaledDp(2))
                val adModifier = Modifier
                    .adFrame()
                    .background(theme.cardBackground, RoundedCornerShape(scaledDp(6)))
                    .height(scaledDp(88))
                    .shadow(1.dp, RoundedCornerShape(scaledDp(4)), clip = false)
                    .fillMaxWidth()
                    .clickable {}
                Box {
                    // Keying on the ad object drops the old InnerNativeAd and builds a new one
                    // whenever the manager swaps in a different ad, instead of reusing the old
                    // state.
                    key(nativeAd.value) {
                        // Setting adsVisibleState to false hides both ad slots, because both check
                        // it.
                        InnerNativeAd(context, adModifier, "media_picker_bottom") { adsVisibleState.value = false }
                    }
                }
            }
        }
    }
}
