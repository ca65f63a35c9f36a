/*
 * Draws the sticker picker sheet as composable content for an animated-visibility container:
 * invoke hands the container's scope, composer and change flags to a stored lambda that runs
 * SheetContent. All data comes from state holders and view models passed to the constructor, read
 * again on each recomposition. The sheet stacks a header, an optional ad above the search field,
 * the search input, one body picked by a when chain, and an optional ad at the bottom.
 * AdConfig.stickerSheetAdPosition set to 2 or 1 picks the ad slot.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import ads.NativeAdBanner
import ads.StickerSheetGlobalCache
import ads.adCardFrame
import components.SearchInputField
import components.VerticalSpacer
import components.bounceAlphaClick
import config.AdConfig
import dimens.responsiveDp
import dimens.responsiveSp
import loading.LoadingIndicator
import placeholders.EmptyStateView
import app.ui.theme.AppColors

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

/**
 * Reads its state holders while composing but writes directly only to closeState, searchText and
 * isNativeAdReady; the others go unchanged to the helper composables.
 */
class VideosOnlyProvider(
    private val listState: LazyListState,
    private val gridSlots: LazyGridState,
    private val stickerData: PagerState,
    private val appColors: AppColors,
    private val context: Context,
    private val pixelMath: MutableIntState,
    private val scrollMath: MutableIntState,
    private val isAdVisible: MutableState<Boolean>,
    private val stickers: MutableState<List<*>>,
    private val closeState: MutableState<Boolean>,
    private val isNativeAdReady: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val showLoading: MutableState<Boolean>,
    private val controlsViewModel: OthersUIStateControlsViewModel,
    private val stickersViewModel: StickersDataViewModel,
    private val items: List<StickerCacheItem>,
    private val onItemClick: (Sticker2?) -> Unit,
    private val useAltIcon: Boolean,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    // At runtime a composable lambda with a receiver takes the composer and the change flags as extra arguments
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = { SheetContent() }

    /**
     * Each call passes scope, composer and changed on to content as they are, so SheetContent
     * composes inside the caller's composition.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }

    /**
     * The Column's first padding sits outside the rounded background and the last one inside it,
     * so the sheet keeps a gap from its container and a 2-unit inner margin.
     */
    @Composable
    private fun SheetContent() {
        Column(
            modifier = Modifier
                .padding(top = responsiveDp(2), bottom = responsiveDp(8))
                .background(
                    appColors.sheetBackground,
                    RoundedCornerShape(topStart = responsiveDp(12), topEnd = responsiveDp(12))
                )
                .fillMaxWidth()
                .padding(responsiveDp(2))
        ) {
            // Tapping the close icon sets closeState to false and then sends null through the same
            // onItemClick callback that carries picked stickers.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = responsiveDp(8), vertical = responsiveDp(4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Close icon
                Image(
                    painter = painterResource(if (useAltIcon) 2131231494 else 2131231495),
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(responsiveDp(24))
                        .bounceAlphaClick(
                            action = {
                                closeState.value = false
                                onItemClick(null)
                            }
                        ),
                )
                Spacer(modifier = Modifier.width(responsiveDp(8)))

                // The weight fills the rest of the row, and the 32-unit end padding equals the
                // 24-unit icon plus the 8-unit spacer, so centered text lines up with the middle
                // of the whole row.
                Text(
                    text = "Select Sticker",
                    modifier = Modifier.weight(1f).padding(end = responsiveDp(32)),
                    color = appColors.textColor,
                    fontSize = responsiveSp(14),
                    fontWeight = i1.D_2.l,
                    textAlign = TextAlign.Center,
                    lineHeight = responsiveSp(14),
                )
            }
            // ─── END header section ───
            Spacer(modifier = Modifier.height(responsiveDp(12)))

            // The top slot reads the cached ad once into adRef, but the bottom slot reads the
            // cache again.
            val adRef = StickerSheetGlobalCache.stickerNativeAd.value
            // Ad Banner (placement 2 shows the ad above the search field)
            if (adRef != null && AdConfig.stickerSheetAdPosition == 2 && isNativeAdReady.value && controlsViewModel.isNetworkAvailable.value && isAdVisible.value && stickers.value.isNotEmpty()) {
                // This slot needs all six conditions. Unlike the bottom slot it also needs
                // isAdVisible, so hiding it through that flag leaves the bottom slot alone.
                VerticalSpacer(responsiveDp(2))

                // The card has a fixed height of 95 units, so the ad's layout cannot make it grow.
                Card(
                    modifier = Modifier.height(responsiveDp(95)),
                    colors = CardDefaults.cardColors(containerColor = appColors.cardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = responsiveDp(4)),
                ) {
                    // Gets the state holders themselves, not their current values.
                    StickerSheetTopNativeAd(context, isAdVisible, isNativeAdReady)
                }
            }

            Spacer(Modifier.height(responsiveDp(8)))

            // Typing only updates searchText and onSearch does nothing, so what shows depends on
            // the trimmed length check below and on the items list passed in.
            SearchInputField(
                height = responsiveDp(36),
                horizontalPadding = responsiveDp(8),
                inputText = searchText.value,
                readOnly = false,
                singleLine = true,
                autoFocus = false,
                inputFor = "StickersSheet",
                onInputChange = { searchText.value = it },
                onSearch = {},
            )

            Spacer(Modifier.height(responsiveDp(8)))

            // True only while loading with no categories yet. Once categories exist, a reload does
            // not replace them with the spinner.
            val isLoadingMoreThanZero = showLoading.value && stickers.value.isEmpty()
            // The first matching branch wins. With no categories, loading shows the spinner, then
            // offline shows No Internet Connection, otherwise No Data Found. With categories, a
            // search of three or more characters shows results, else the tabs and pager.
            when {
                isLoadingMoreThanZero -> Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator(
                        modifier = Modifier.size(responsiveDp(44)),
                    )
                }
                // The offline message appears only when nothing is loaded; if categories are
                // already in stickers, an offline user still sees them.
                !controlsViewModel.isNetworkAvailable.value && stickers.value.isEmpty() -> {
                    EmptyStateView(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = "No Internet Connection",
                        lottieResId = 2131231605,
                        showAction = true,
                        onActionClick = {
                            stickersViewModel.refreshStickerCategories(isPages = true)
                        },
                    )
                }
                // Both empty states offer the same retry, which calls refreshStickerCategories
                // with isPages = true.
                stickers.value.isEmpty() -> {
                    EmptyStateView(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = "No Data Found",
                        lottieResId = 2131231605,
                        showAction = true,
                        onActionClick = {
                            stickersViewModel.refreshStickerCategories(isPages = true)
                        },
                    )
                }
                // Surrounding spaces are trimmed first: "  ab " counts as 2 characters and keeps
                // the category view, while " cat" counts as 3 and switches to results.
                searchText.value.trim().length >= 3 -> {
                    // A long enough query whose items list is empty shows a single centered text
                    // instead of an empty grid.
                    if (items.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(2131952876),
                                color = appColors.textColor
                                    .copy(alpha = 0.6f),
                                fontSize = responsiveSp(12),
                                fontWeight = i1.D_2.i,
                                textAlign = TextAlign.Center,
                            )
                        }
                    } else {
                        // The grid state lives outside this composable, so the scroll position
                        // survives recomposition and switching away from search and back.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            state = gridSlots,
                        ) {
                            // The helper gets the same click callback as the close icon, plus
                            // pixelMath.
                            stickerSearchResults(items, pixelMath, onItemClick)
                        }
                    }
                }
                else -> {
                    // One read of the category list feeds both the tab row and the pager, so they
                    // use the same list in this composition.
                    val categories = stickers.value
                    // The tab row scrolls with the outer listState, and the helper also gets
                    // scrollMath, pixelMath and the view model.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = responsiveDp(4)),
                        state = listState,
                        horizontalArrangement = Arrangement.spacedBy(responsiveDp(8)),
                    ) {
                        stickerCategoryTabs(categories, stickersViewModel, scrollMath, pixelMath)
                    }
                    Spacer(modifier = Modifier.height(responsiveDp(8)))
                    // The pager keeps its page in stickerData. Each page gets its index plus the
                    // full category list and picks what it shows from those.
                    HorizontalPager(
                        state = stickerData,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    ) { page ->
                        StickerCategoryPage(page, categories, onItemClick, pixelMath, showLoading)
                    }
                }
            }

            // Native Ad at the bottom (placement 1)
            if (StickerSheetGlobalCache.stickerNativeAd.value != null && isNativeAdReady.value && controlsViewModel.isNetworkAvailable.value && AdConfig.stickerSheetAdPosition == 1 && stickers.value.isNotEmpty()) {

                // The bottom slot needs the cached ad, a ready flag, network access, position 1
                // and a non-empty list, but not isAdVisible.
                VerticalSpacer(responsiveDp(2))

                // The modifier order sets the frame, then the rounded background, then the 88-unit
                // height, and the shadow is not clipped. The empty clickable takes taps on the
                // frame and does nothing with them.
                val adModifier = Modifier
                    .adCardFrame()
                    .background(appColors.cardBackground, RoundedCornerShape(responsiveDp(6)))
                    .height(responsiveDp(88))
                    .shadow(
                        elevation = 1.dp,
                        shape = RoundedCornerShape(responsiveDp(4)),
                        clip = false,
                    )
                    .fillMaxWidth()
                    .clickable(onClick = {})
                Box {
                    // Keying on the cached ad object throws away and rebuilds the banner whenever
                    // the cache holds a different ad, so no state from the old ad stays.
                    key(StickerSheetGlobalCache.stickerNativeAd.value) {
                        // Hiding the ad sets isNativeAdReady to false. Both ad slots require that
                        // flag, so the next recomposition removes either slot until something sets
                        // it true again.
                        NativeAdBanner(
                            modifier = adModifier,
                            placementName = "sticker_sheet_bottom",
                            onAdHidden = { isNativeAdReady.value = false },
                        )
                    }
                }
            }
        }
    }

}
