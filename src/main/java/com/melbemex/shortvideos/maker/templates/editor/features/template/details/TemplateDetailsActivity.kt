/*
 * Shows a vertical, full-screen pager over the templates selected on the dashboard, adding a
 * native ad page after each interval-th template whose ad is cached. The activity sets its locale
 * before any resources are read, then hosts one composable that builds a combined template-and-ad
 * list from the dashboard view model's templates and the Remotes settings. Page changes drive
 * three side paths: preloading the next slot's native ad into NativeAdPreloader, flagging ad pages
 * through othersModel.isLoading and FloatPacker.flagF, and asking the dashboard view model for
 * more templates near the end of the list. When ads are inserted, the pager moves so the visible
 * template stays on screen.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import analytics.events.AdEventLogger
import analytics.events.EventLogger
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ads2.AdIdHelper
import ads2.FloatPacker
import app.prefs.getBillingCapability
import app.dashboard.feed.DashboardItem
import app.nativead.IndexedAdResultCallback
import app.nativead.NativeAdCacheHandler
import app.nativead.NativeAdPreloader
import app.nativead.PreloadAdListener
import app.remotes.Remotes
import app.ui.units.pxToDp
import app.util.DebugLog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaAspectRatio
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplateDetailsActivity : ComponentActivity() {

    private val dashboardViewModel: DashboardViewModel by viewModel()

    private val othersViewModel: OthersUIStateControlsViewModel by viewModel()

    /**
     * Picks the saved language, then the default language's code, then English, and wraps newBase
     * in a context for it; this runs before super.attachBaseContext so every resource lookup in
     * the activity sees that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageTag = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code

        val localizedContext = if (languageTag != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $languageTag")
            newBase.createLocaleContext(languageTag)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }

        super.attachBaseContext(localizedContext)
    }

    /**
     * Builds the pager state and all ad and paging effects. It reads the dashboard model's
     * selectedTemplates and selectedIndex on each composition, so a change in either rebuilds
     * items and the derived pager list.
     */
    @Composable
    fun TemplateDetailsUIReservedAdPlace() {
        val context = LocalContext.current
        val dashboardModel: DashboardViewModel = koinViewModel()
        val othersModel: OthersUIStateControlsViewModel = koinViewModel()
        val items = dashboardModel.selectedTemplates.toList()
        val showPageOverlay = remember { mutableStateOf(false) }

        DebugLog.write("PAGER_LOG", "TempDetails:-> TotalList items:-> ${items.size}")

        // Sets the spacing of ad slots: the 0-based template index i is a slot when (i + 1) is a
        // multiple of interval, so interval 3 gives slots 2, 5, 8. Values below 1 are raised to 1,
        // which makes every template a slot.
        val interval = remember { Remotes.rewardDelayDays.toInt().coerceAtLeast(1) }

        // Ad slots whose native ad is already cached by the preloader
        val adPositions = remember {
            // Seeded once, from whatever the preloader already holds. Entries are only ever set to
            // true, so a missing key means the slot has not yet been found loaded; the effect
            // below adds later slots.
            mutableStateMapOf<Int, Boolean>().apply {
                val adInterval = Remotes.rewardDelayDays.toInt().coerceAtLeast(1)
                for (index in items.indices) {
                    if ((index + 1) % adInterval == 0) {
                        if (NativeAdPreloader.getCachedAd(index) != null) {
                            put(index, true)
                        }
                    }
                }
            }
        }

        val loadingAd = remember { mutableStateOf(false) }

        // Templates with an ad entry inserted after every loaded ad slot
        val itemsWithAds = remember(items) {
            // Recomputes whenever adPositions changes, since the map is snapshot state. For
            // example, interval 3, seven templates and ads cached at slots 2 and 5 give T0 T1 T2
            // A2 T3 T4 T5 A5 T6, nine pages.
            derivedStateOf {
                buildList<DashboardItem> {
                    items.forEachIndexed { index, template ->
                        add(DashboardItem.TemplateItem(template))
                        if ((index + 1) % interval == 0 && adPositions[index] == true) {
                            add(DashboardItem.AdItem(index))
                        }
                    }
                }
            }
        }

        // Maps the tapped template's position in items to its page in itemsWithAds, which is
        // shifted by every ad before it; in the example above, template 4 lands on page 5. The
        // first equal template wins, and a template that is not found gives -1, raised to page 0.
        val selectedMiniTemplateIndex = remember(dashboardModel.selectedIndex, items) {
            val tappedTemplate = items.getOrNull(dashboardModel.selectedIndex)
            itemsWithAds.value.indexOfFirst {
                it is DashboardItem.TemplateItem && it.miniTemplate == tappedTemplate
            }.coerceAtLeast(0)
        }

        DebugLog.write(
            "PAGER_LOG",
            "TempDetails:-> Actual list: ${items.size} TotalList items with ADS:->  ${itemsWithAds.value.size}"
        )
        DebugLog.write(
            "PAGER_LOG",
            "TempDetails:-> selectedMiniTemplateIndex---${dashboardModel.selectedIndex}, adjustedPagerIndex:-->$selectedMiniTemplateIndex"
        )

        val pagerState = rememberPagerState(
            initialPage = selectedMiniTemplateIndex,
            pageCount = { itemsWithAds.value.size }
        )

        val currentPage = pagerState.currentPage
        // Holds the last page seen by the ad effect, so a forward move can be told from a backward
        // one.
        val pageIndex = remember { mutableIntStateOf(selectedMiniTemplateIndex) }

        LaunchedEffect(currentPage, itemsWithAds.value) {
            // A slot with no entry may have been filled by the preloader since, including when the
            // load below found the ad already cached, so it is marked before deciding what to
            // load.
            for (index in items.indices) {
                if ((index + 1) % interval == 0 && adPositions[index] == null) {
                    if (NativeAdPreloader.getCachedAd(index) != null) {
                        DebugLog.write(
                            "PAGER_LOG",
                            "TempDetails:-> Syncing adStates from Map at index $index"
                        )
                        adPositions[index] = true
                    }
                }
            }

            val isForward = currentPage > pageIndex.intValue
            pageIndex.intValue = currentPage

            // Ad loading runs only on forward moves or on the opening page, and not at all when
            // getBillingCapability(context).isEnabled() is true or Remotes.isAdsEnabled is false.
            if (isForward || currentPage == selectedMiniTemplateIndex) {
                if (getBillingCapability(context).isEnabled() || !Remotes.isAdsEnabled) return@LaunchedEffect
                val targetItem = itemsWithAds.value.getOrNull(currentPage)

                if (targetItem is DashboardItem.TemplateItem) {
                    val currentIndex = items.indexOf(targetItem.miniTemplate)
                    // adTargetIndex is the last slot of the current group of interval templates:
                    // with interval 3 and currentIndex 4 it is 2 + 1 * 3 = 5. If that slot already
                    // has its ad, or the template is on or past it, the next slot, 8, is used.
                    var adTargetIndex = interval - 1 + currentIndex / interval * interval
                    if (adPositions[adTargetIndex] == true || currentIndex >= adTargetIndex) {
                        adTargetIndex += interval
                    }

                    // A load starts only when the template sits directly before the slot or later
                    // and the slot has no entry. At interval 3, template 4 loads slot 5 while
                    // template 3 does nothing; loadingAd keeps one load from this screen in flight
                    // at a time.
                    if (currentIndex >= adTargetIndex - 1 && adPositions[adTargetIndex] == null) {
                        if (loadingAd.value.not()) {
                            loadingAd.value = true

                            // Marks the slot on success, which rebuilds itemsWithAds, and in every
                            // outcome clears loadingAd so the next page change can try again.
                            val onAdResult: (Int, Boolean) -> Unit = { index, success ->
                                if (success) {
                                    adPositions[index] = true
                                }
                                loadingAd.value = false
                            }

                            val nativeAdId = if (Remotes.isAdsEnabled && !getBillingCapability(context).isEnabled()) {
                                AdIdHelper.checkAdId(Remotes.adIdsConfig, "native_id_6")
                            } else {
                                null
                            }

                            // Every path that does not start a load calls onAdResult with false;
                            // otherwise loadingAd would stay true and block all later loads.
                            if (nativeAdId != null) {
                                val resultCallback = IndexedAdResultCallback(onAdResult, adTargetIndex)
                                // Skips a slot the preloader already cached, or any time the
                                // preloader has a load in flight. isLoading is set here before the
                                // request, so other users of the shared flag see it.
                                if (!NativeAdPreloader.adCache.containsKey(adTargetIndex) && !NativeAdPreloader.isLoading) {
                                    DebugLog.write(
                                        "native_ad_log",
                                        "PreLoadNative: ADITEM Loading Full Screen Native Ad with ID: $nativeAdId at page index $adTargetIndex"
                                    )
                                    NativeAdPreloader.isLoading = true
                                    // The ad goes to NativeAdCacheHandler under adTargetIndex, and
                                    // the listener gets onAdResult wrapped with the same index.
                                    // Portrait media and top-right AdChoices suit the full-screen
                                    // page.
                                    val loader = AdLoader.Builder(context, nativeAdId)
                                        .forNativeAd(NativeAdCacheHandler(adTargetIndex))
                                        .withAdListener(PreloadAdListener(resultCallback, adTargetIndex, nativeAdId))
                                        .withNativeAdOptions(
                                            NativeAdOptions.Builder()
                                                .setMediaAspectRatio(MediaAspectRatio.PORTRAIT)
                                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                                .build()
                                        )
                                        .build()
                                    EventLogger.logEvent("full_screen_native_full_ad_load")
                                    AdEventLogger.logAdEvent("full_screen", nativeAdId, "ad_load", "native_ad", null)
                                    loader.loadAd(AdRequest.Builder().build())
                                } else {
                                    DebugLog.write(
                                        "native_ad_log",
                                        "PreLoadNative: ADITEM Full Screen Native ad is already loaded or loading at page $adTargetIndex"
                                    )
                                    EventLogger.logEvent("full_screen_native_full_ad_already_loading")
                                    onAdResult(adTargetIndex, false)
                                }
                            } else {
                                onAdResult(adTargetIndex, false)
                            }
                        }
                    }
                }
            }
        }

        val currentItem = itemsWithAds.value.getOrNull(pagerState.currentPage)

        LaunchedEffect(currentItem) {
            // Ad pages clear othersModel.isLoading and set FloatPacker.flagF; template pages do
            // the reverse.
            val isAd = currentItem is DashboardItem.AdItem
            othersModel.isLoading.value = !isAd
            FloatPacker.flagF = isAd
        }

        // Clears the flag when the pager leaves composition, so it does not stay set after an ad
        // page.
        DisposableEffect(Unit) {
            onDispose {
                FloatPacker.flagF = false
            }
        }

        LaunchedEffect(pagerState) {
            // Each page change is collected in order, and join() holds the collector until the
            // refresh finishes, so later pages are not checked while a request is running.
            snapshotFlow { pagerState.currentPage }
                .collect { page ->
                    if (!dashboardModel.loading.value) {
                        // pageCount counts ad pages too, so with 20 pages, reaching page 15 asks
                        // for more. The request is made only while activeTabIndex is at most
                        // activeFilterIndex and the filter index is not 1, and activeTabIndex is
                        // advanced by one first.
                        if (page >= pagerState.pageCount - 5) {
                            if (dashboardModel.activeTabIndex.intValue <= dashboardModel.activeFilterIndex.intValue &&
                                dashboardModel.activeFilterIndex.intValue != 1
                            ) {
                                DebugLog.write("PAGER_LOG", "PAGGING_CALL_IN_LOG called")
                                dashboardModel.activeTabIndex.intValue = dashboardModel.activeTabIndex.intValue + 1
                                dashboardModel.refreshCategories(false).join()
                            }
                        }
                    }
                }
        }

        val currentTemplate = (currentItem as? DashboardItem.TemplateItem)?.miniTemplate

        // Keeps the visible template on screen when ads are inserted before it
        LaunchedEffect(itemsWithAds.value) {
            // The effect is keyed only on the list, so currentTemplate is the one read in the
            // composition that produced the new list. On an ad page it is null and nothing moves.
            val targetItem = currentTemplate ?: return@LaunchedEffect

            // Moving the page during a drag or fling would fight the gesture, so the check waits
            // for the next list change.
            if (pagerState.isScrollInProgress) {
                return@LaunchedEffect
            }

            val targetIndex = itemsWithAds.value.indexOfFirst {
                it is DashboardItem.TemplateItem && it.miniTemplate == targetItem
            }

            // An ad inserted before the visible template shifts it one page down, for example from
            // page 4 to 5; scrollToPage jumps there without animation.
            if (targetIndex != -1 && targetIndex != pagerState.currentPage) {
                DebugLog.write(
                    "PAGER_LOG",
                    "TempDetails:-> Adjusting pager index: ${pagerState.currentPage} -> $targetIndex due to ad insertion"
                )

                pagerState.scrollToPage(targetIndex)
            }
        }

        // Padding is read from this value in pixels and converted to dp; it starts at 0, which
        // gives the pages no padding.
        val contentPadding = remember { Animatable(0f) }

        // Fill makes each page take the whole pager, one extra page on each side stays composed,
        // and a fling moves at most one page.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(pxToDp(contentPadding.value)),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 1,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(1)
            )
        ) { page ->
            TemplateDetailsPage(
                item = itemsWithAds.value[page],
                pagerState = pagerState,
                showPageOverlay = showPageOverlay,
                index = page
            )
        }

        DisposableEffect(Unit) {
            onDispose { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs after attachBaseContext, so the composable's resources already use the
        // chosen locale.
        setContent {
            TemplateDetailsUIReservedAdPlace()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
