/*
 * Shows a bottom sheet for picking a sticker, with a search field on top and below it a loading
 * spinner, a flat grid of search matches, or a row of category chips above a horizontal pager
 * holding one sticker grid per category. Categories and the load state come from
 * StickersDataViewModel's flows, and the chosen category index is written back to that view model
 * so the sheet reopens on the same category. Chips and pager are kept in step through
 * selectedCategory: a page change copies into it, and a change to it scrolls both the pager and
 * the chip row. Tapping a thumbnail records its position and page for the highlight and hands the
 * sticker to onDismissCallback. StickerThumbnail and CategoryChip each draw one item and report
 * taps through their onClick lambdas.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel
import org.koin.androidx.compose.koinViewModel
import app.models.StickerCategory
import app.ui.theme.ThemeStyle
import app.ui.theme.LocalAppTheme
import utils.capitalized
import app.util.UiUtils.resolveAssetUrl
import utils.runAfterDelay
import analytics.events.EditorEvents
import ads3.NativeAdPresenter
import app.api.Result
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import modifiers.roundedClip
import app.prefs.stickerImage
import sheets.AppBottomSheet

@Composable
fun StickersSheet(onDismissCallback: (StickerCategory.Sticker) -> Unit) {
    // Keyed on Unit, so the event is logged once when the sheet enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        EditorEvents.logEditorClose("sticker_sheet_open")
    }

    val stickersDataViewModel: StickersDataViewModel = koinViewModel()
    val appTheme = LocalAppTheme.current
    val isDarkTheme = appTheme == ThemeStyle.Dark
    // stickerLoadState only drives the spinner, while stickerLoading holds the list of categories
    // that the chips, the pager and the search all read.
    val stickerLoadState by stickersDataViewModel.loadStateFlow.collectAsState()
    val stickerLoading by stickersDataViewModel.stickersFlow.collectAsState()

    // Swallow the system back press while the sheet is open
    BackHandler(enabled = true) { }

    val showLoading = remember { mutableStateOf(false) }

    // Seeded from the view model, so the sheet reopens on the last category viewed.
    val selectedCategory = remember { mutableIntStateOf(stickersDataViewModel.selectedCategoryIndex) }
    // The page-count lambda reads stickerLoading.size each time it runs, so the pager gains pages
    // once categories arrive. initialPage is used only when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = selectedCategory.intValue) { stickerLoading.size }
    val gridState = rememberLazyGridState()
    // The chip row starts at the same index, so the selected chip is in view.
    val categoryListState = rememberLazyListState(selectedCategory.intValue)

    // -1 means nothing is highlighted. The value is a position in the grid named by
    // selectedStickerPage, not a sticker id, and picking a category chip resets it.
    val selectedStickerIndex = remember { mutableIntStateOf(-1) }
    // The pager page the highlighted position belongs to, or -1 for the search results grid.
    val selectedStickerPage = remember { mutableIntStateOf(-1) }

    var stickerSearchQuery by remember { mutableStateOf("") }
    // Recomputed only when the query text or the category list changes.
    val filteredStickers = remember(stickerSearchQuery, stickerLoading) {
        val query = stickerSearchQuery.trim().lowercase()
        // Searching starts at three characters
        if (query.length < 3) emptyList()
        else {
            val matched = mutableListOf<StickerCategory.Sticker>()
            for (category in stickerLoading) {
                // When the category name matches, every sticker in that category is taken. With a
                // query of three or more characters, a null name, read as empty, never matches.
                val categoryMatch = (category.categoryName?.lowercase() ?: "").contains(query)
                for (sticker in category.stickers ?: emptyList()) {
                    val nameMatch = sticker.name?.lowercase()?.contains(query) == true
                    val tagMatch = sticker.tags?.any { it.lowercase().contains(query) } == true
                    // Both sides are lowercased, so the query "cat" matches a tag "Cats" or a
                    // sticker named "Catnap".
                    if (categoryMatch || nameMatch || tagMatch) matched.add(sticker)
                }
            }
            // One sticker can sit in several categories, and the same one can be added more than
            // once. The first occurrence is kept per stickerId, falling back to stickerUrl when
            // the id is null.
            matched.distinctBy { it.stickerId ?: it.stickerUrl }
        }
    }

    val context = LocalContext.current
    var showAd by remember { mutableStateOf(false) }
    val isScreenResumed = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    val dataStoreViewModel: OthersUIStateControlsViewModel = koinViewModel()

    // Keyed on the lifecycle owner, so the observer is moved if the owner changes. On dispose the
    // resume flag and the ad flag are cleared before the observer is removed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isScreenResumed.value = true
                Lifecycle.Event.ON_PAUSE -> isScreenResumed.value = false
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            isScreenResumed.value = false
            showAd = false
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(Unit) {
        // Runs once when the sheet enters composition.
        stickersDataViewModel.loadStickers()
        // The native ad is only requested when isTopEnabled is set. Its two callbacks turn
        // showAd on and off.
        if (NativeAdPresenter.isTopEnabled) {
            NativeAdPresenter.loadMediaPickerAd(
                context,
                "sticker_sheet",
                "enable_sticker_sheet_native_ad",
                { showAd = true },
                { showAd = false }
            )
        }
    }

    // Restarts on every page change and, through runAfterDelay with 100 ms, copies the current
    // page into selectedCategory and the view model.
    LaunchedEffect(pagerState.currentPage) {
        runAfterDelay(100L) {
            selectedCategory.intValue = pagerState.currentPage
            stickersDataViewModel.selectedCategoryIndex = pagerState.currentPage
        }
    }

    // Reacts both to chip taps and to the copy above. The currentPage check keeps the pager from
    // animating to the page it already shows. For example, after a swipe to page 2 the copy sets
    // the index to 2, this effect finds the pager on 2, and only the chip row scrolls.
    LaunchedEffect(selectedCategory.intValue) {
        if (pagerState.currentPage != selectedCategory.intValue) {
            pagerState.animateScrollToPage(selectedCategory.intValue)
        }
        // The bounds check keeps animateScrollToItem away from an index the chip list does not
        // have, such as while the categories are still empty.
        if (selectedCategory.intValue >= 0 && selectedCategory.intValue < stickerLoading.size) {
            categoryListState.animateScrollToItem(selectedCategory.intValue)
        }
    }

    // Derived on every recomposition from the latest load state, so the spinner shows only while
    // the result is a LoadingResult.
    showLoading.value = stickerLoadState is Result.LoadingResult

    val isSheetVisible = remember { mutableStateOf(true) }

    // The sheet's dismiss callback sets isSheetVisible to false. The two false flags are passed as
    // they stand.
    AppBottomSheet(false, false, { isSheetVisible.value = false }) {
        Column(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = stickerSearchQuery,
                onValueChange = { stickerSearchQuery = it },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.scaledDpInt())
            )
            // Loading takes precedence, so while it runs neither grid is shown, even with a search
            // query.
            if (showLoading.value) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = appTheme.accentColor)
                }
            } else if (stickerSearchQuery.trim().length >= 3) {
                // The threshold matches the three characters filteredStickers needs, so this grid
                // never shows for a query too short to match anything.
                LazyVerticalGrid(columns = GridCells.Adaptive(80.scaledDpInt()), state = gridState) {
                    // A sticker without a URL is skipped but still uses up its index, so highlight
                    // positions stay aligned with filteredStickers.
                    itemsIndexed(filteredStickers) { index, sticker ->
                        val stickerUrl = sticker.stickerUrl ?: return@itemsIndexed
                        // Page -1 marks a search pick, so a position chosen in a category grid
                        // does not also light up here.
                        StickerThumbnail(
                            stickerUrl = stickerUrl,
                            selected = index == selectedStickerIndex.intValue && selectedStickerPage.intValue == -1,
                            onClick = {
                                selectedStickerIndex.intValue = index
                                selectedStickerPage.intValue = -1
                                onDismissCallback(sticker)
                            }
                        )
                    }
                }
            } else {
                LazyRow(state = categoryListState) {
                    // A chip tap sets selectedCategory, which the effect above turns into a pager
                    // scroll, and clears the sticker highlight.
                    itemsIndexed(stickerLoading) { index, stickerCategory ->
                        CategoryChip(
                            stickerCategory = stickerCategory,
                            selected = selectedCategory.intValue == index,
                            onClick = {
                                selectedCategory.intValue = index
                                stickersDataViewModel.selectedCategoryIndex = index
                                selectedStickerIndex.intValue = -1
                            }
                        )
                    }
                }
                // Each page builds its own grid. Indexing stickerLoading by page holds because the
                // page count is stickerLoading.size.
                HorizontalPager(state = pagerState) { page ->
                    LazyVerticalGrid(columns = GridCells.Adaptive(80.scaledDpInt())) {
                        itemsIndexed(stickerLoading[page].stickers ?: emptyList()) { index, sticker ->
                            val stickerUrl = sticker.stickerUrl ?: return@itemsIndexed
                            // Both position and page must match, so picking index 0 on page 1 does
                            // not highlight index 0 on other pages.
                            StickerThumbnail(
                                stickerUrl = stickerUrl,
                                selected = index == selectedStickerIndex.intValue && selectedStickerPage.intValue == page,
                                onClick = {
                                    selectedStickerIndex.intValue = index
                                    selectedStickerPage.intValue = page
                                    onDismissCallback(sticker)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one sticker cell as wide as its grid column. The border is always drawn, transparent when
 * not selected, so selecting a cell changes only its colour and never its size.
 */
@Composable
fun StickerThumbnail(
    stickerUrl: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val appTheme = LocalAppTheme.current
    val shape = RoundedCornerShape(8.scaledDpInt())
    val context = LocalContext.current
    val borderedModifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth(1f)
        .padding(4.scaledDpInt())
        .border(1.dp, if (selected) appTheme.accentColor else Color.Transparent, shape)
    // The tap target is the padded, bordered cell, and repeated taps are debounced by 200 ms
    // before onClick runs.
    val thumbClickModifier = borderedModifier.debouncedClickable(200L, onClick)

    Box(
        contentAlignment = Alignment.Center,
        modifier = thumbClickModifier
    ) {
        Box(
            modifier = Modifier
                .height(80.scaledDpInt())
                .padding(vertical = 2.scaledDpInt())
        ) {
            // The stored URL is resolved first, then loaded by stickerImage into an 80 dp square
            // clipped with roundedClip(2).
            val resolvedUrl = resolveAssetUrl(stickerUrl)
            stickerImage(
                Modifier
                    .size(80.scaledDpInt())
                    .roundedClip(2)
                    .align(Alignment.Center),
                resolvedUrl,
                context,
            )
        }
    }
}

/**
 * Draws one category pill. A selected chip gets an accent fill and white bold text, and the others
 * get a primary-colour outline at 30% alpha.
 */
@Composable
fun CategoryChip(
    stickerCategory: StickerCategory,
    selected: Boolean,
    onClick: () -> Unit
) {
    val appTheme = LocalAppTheme.current
    val shape = RoundedCornerShape(16.scaledDpInt())
    // Clipping to the rounded shape first makes the RectangleShape background come out rounded.
    val baseModifier = Modifier.clip(shape)
    val highlightedModifier = if (selected) {
        baseModifier.background(appTheme.accentColor, RectangleShape)
    } else {
        baseModifier.border(
            1.dp,
            appTheme.primaryColor.copy(alpha = 0.3f),
            RoundedCornerShape(16.scaledDpInt())
        )
    }
    // clickable comes after the clip, so the ripple stays inside the pill. The padding comes after
    // it, so the padding is part of the touch area.
    val mainModifier = highlightedModifier
        .clickable(onClick = onClick)
        .padding(horizontal = 16.scaledDpInt(), vertical = 6.scaledDpInt())

    Box(
        contentAlignment = Alignment.Center,
        modifier = mainModifier
    ) {
        // A category with a null name is labelled "Trending".
        val displayName = stickerCategory.categoryName?.capitalized() ?: "Trending"
        Text(
            text = displayName,
            color = if (selected) Color.White else appTheme.primaryColor,
            fontSize = 12.scaledSp(),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
