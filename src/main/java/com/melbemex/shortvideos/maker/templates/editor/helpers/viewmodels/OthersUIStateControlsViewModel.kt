package com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels

import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.component.get
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.purchase.SubscriptionManager
import app.remotes.Remotes
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.Template
import org.koin.core.component.KoinComponent

class OthersUIStateControlsViewModel : BaseViewModel(), KoinComponent {

    val isLoading = mutableStateOf(false)
    /** Whether the device is online, as the sheets read it before showing their offline state. */
    val isNetworkAvailable = mutableStateOf(true)

    val bottomNavIndex = mutableIntStateOf(0)

    val isVisible = mutableStateOf(true)

    val isSearchActive = mutableStateOf(false)
    /** Set while the picker counts picked media against the grid's slots (the bar shows both). */
    val mediaItemsState = mutableStateOf(false)
    /** Set while the dashboard's AI create sheet is open (a tool chose an AI action). */
    val isAiCreateOpen = mutableStateOf(false)

    /**
     * -1 marks no selection; selectCategory resets selectedItemIndex to it.
     */
    val primaryIndex = mutableIntStateOf(-1)
    val selectedCategory = mutableIntStateOf(0)
    val selectedSubIndex = mutableIntStateOf(-1)
    val selectedItemIndex = mutableIntStateOf(-1)

    val isFilterOpen = mutableStateOf(false)
    val isSortOpen = mutableStateOf(false)
    val isTagsOpen = mutableStateOf(false)

    val isPreviewOpen = mutableStateOf(false)
    val isDownloading = mutableStateOf(false)
    val isError = mutableStateOf(false)
    val pageIndex = mutableIntStateOf(0)

    /**
     * This is a plain property, not Compose state, so reassigning it does not trigger
     * recomposition.
     */
    var selectedTags: List<String> = mutableListOf()

    val selectedFilters = mutableStateOf<Map<String, Set<String>>>(emptyMap())

    val sortMode = mutableIntStateOf(0)

    val isExpanded = mutableStateOf(false)

    // The AI template screen's preview fills the screen while this is true.
    val isFullScreen = mutableStateOf(false)

    val isMuted = mutableStateOf(false)

    val isOnboardingShown = mutableStateOf(false)

    // The dashboard's onboarding popup: asked for while the dashboard is resumed, opened once asked.
    val showOnBoarding = mutableStateOf(false)

    // The dashboard banner: hidden or blocked while a screen asks for it, shown once ready.
    var hideBanner by mutableStateOf(false)
    var blockBanner by mutableStateOf(false)
    var bannerReady by mutableStateOf(true)

    fun openOnBoardingPopup() {
        isOnboardingShown.value = true
    }

    // The dashboard's segment row: the chosen segment, the highlighted option (0 filters,
    // 1 favourites, -1 none) and the applied filters.
    val selectedSegmentIndex = mutableIntStateOf(0)
    val activeOption = mutableIntStateOf(-1)
    val filterCount = mutableIntStateOf(0)
    val isFilterActive = mutableStateOf(false)
    // The dashboard item in use; -1 hides the floating AI Magic button.
    val activeItemIndex = mutableIntStateOf(0)

    /** The search icon: the current category is selected again and the recent-searches screen opens. */
    fun onSearchClicked(context: Context) {
        EventLogger.logEvent("home_search_click")
        AnalyticsCore.logDashboardAction("search_bar")
        selectCategory(selectedCategory.intValue)
        // Named by class so the dashboard does not hold the search screen's code.
        context.startActivity(Intent().setClassName(context, SEARCH_ACTIVITY))
    }

    val isRefreshing = mutableStateOf(false)


    /**
     * These are plain fields read only by setPurchaseDialogVisible, not observed by the UI.
     */
    var lastPurchaseCheckTime = 0L
    var isPurchasesInitialized = false

    @JvmField
    val isPurchaseDialogVisible = mutableStateOf(true)

    val pendingAction = mutableStateOf<Pair<Template?, Boolean>>(Pair(null, false))

    val isNotificationsEnabled = mutableStateOf(true)

    val isHapticEnabled = mutableStateOf(true)

    // Native ad slots (the short onboarding's) show while this stays true.
    val showNativeAd = mutableStateOf(true)

    // The media picker's native ad placements show while ads are on (the remote setting).
    val isAdsEnabled = mutableStateOf(Remotes.isAdsEnabled)


    val isSelectionMode = mutableStateOf(false)

    val isExporting = mutableStateOf(false)

    /** The editor's export shows an interstitial before it starts while this is set. */
    val shouldShowInterstitialAd = mutableStateOf(false)

    /** Whether the device's network has internet, as the editor's export asks before its ad. */
    val isInternetAvailable: State<Boolean>
        get() = mutableStateOf(get<Context>().getSystemService(ConnectivityManager::class.java).let { cm ->
            cm?.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        })

    val isBusy = mutableStateOf(false)

    val purchaseDialogVisible: MutableState<Boolean>
        get() = isPurchaseDialogVisible

    /**
     * The visibility is always applied. The 500 ms window only gates purchase initialization, and
     * a hide call also restarts that window. So a show call within 500 ms of any earlier call
     * never initializes purchases.
     */
    fun setPurchaseDialogVisible(visible: Boolean) {
        isPurchaseDialogVisible.value = visible

        // Purchases are initialized at most once, and checks are throttled to one per 500 ms
        val now = System.currentTimeMillis()
        if (now - lastPurchaseCheckTime < 500) {
            return
        }

        lastPurchaseCheckTime = now

        if (visible) {
            if (!isPurchasesInitialized) {
                // The flag is set before the call, so purchases are initialized at most once per
                // view model, even if initPurchases throws.
                isPurchasesInitialized = true
                SubscriptionManager.initPurchases()
                DebugLog.logPlain("Revenue Cat isPurchasesInitialized $isPurchasesInitialized")
            }
        }
    }

    fun setBottomNavIndex(index: Int) {
        DebugLog.logKmp("into setBottomNav")
        bottomNavIndex.intValue = index
    }

    fun toggleExpanded() {
        isExpanded.value = !isExpanded.value
    }

    /**
     * Item, tag and filter selections belong to the previous category and are cleared.
     * primaryIndex and selectedSubIndex are kept.
     */
    fun selectCategory(index: Int) {
        selectedCategory.intValue = index
        selectedItemIndex.intValue = -1
        selectedTags = emptyList()
        selectedFilters.value = emptyMap()
    }


    companion object {
        const val SEARCH_ACTIVITY =
            "com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity"
    }
}
