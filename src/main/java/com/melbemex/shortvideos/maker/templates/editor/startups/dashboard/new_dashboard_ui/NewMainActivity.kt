/*
 * Hosts the dashboard: it picks the UI locale before creation, runs startup work in onCreate and
 * then hands the screen to Compose. The locale comes from the saved language, then the default
 * language, then English. onCreate does its work in order: UI init, network monitoring, crash
 * handling, analytics, routing on the "from" intent extra, support chat setup and one-time
 * notification scheduling, with ad loading deferred to a coroutine that waits for the main thread.
 * The Koin ViewModels are shared by the dashboard UI. Network monitoring is registered in onCreate
 * and unregistered in onDestroy, and onboarding is checked again on every resume by a suspend
 * function.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import app.callbacks2.AdInitializer
import ads3.AdPlacements
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import app.openad.AppOpenManager
import app.remotes.Remotes
import app.crash2.install
import ads.interstitial.InnerAdLoadCallback
import ads.interstitial.InterstitialAdManager
import app.schedule.NotificationScheduler
import app.prefs.PreferenceUtils
import app.prefs.editAsync
import app.prefs.isNotificationScheduled
import app.prefs.purchasePrefs
import app.prefs.setLastDraftId
import app.prefs.setNotificationScheduled
import app.ui.theme.AppTheme
import app.util.AnrLog
import app.util.awaitMainIdle as AwaitMainIdle
import app.util.DebugLog
import app.util.NetworkMonitor
import app.util.UiUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import im.crisp.client.external.Crisp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMainActivity : ComponentActivity() {

    // Guards the one-time first-resume work.
    private var resumeHandled = false
    private var hasOpened = false

    /**
     * Runs before onCreate, so every resource lookup in this activity uses the chosen locale; with
     * no saved code and a null default language, the code falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val saved = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code
        val ctx = if (saved != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $saved")
            newBase.createLocaleContext(saved)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        // The wrapped context must be passed to super, otherwise the activity keeps the device
        // locale.
        super.attachBaseContext(ctx)
    }

    // Lazy ViewModels - created only when accessed
    val othersUiState by viewModel<OthersUIStateControlsViewModel>()
    val dashboardViewModel by viewModel<DashboardViewModel>()
    val generalViewModel by viewModel<GeneralViewModel>()
    val segmentsSearchViewModel by viewModel<SegmentsSearchViewModel>()
    val handshakeViewModel by viewModel<HandshakeViewModel>()
    val pelroLioSelectionViewModel by viewModel<PelroLioSelectionViewModel>()
    val uiStateControlsViewModel by viewModel<UIStateControlsViewModel>()
    val settingsViewModel by viewModel<SettingsViewModel>()
    val projectsDBViewModel by viewModel<ProjectsDBViewModel>()
    val favoritesViewModel by viewModel<FavoritesViewModel>()
    val postViewModel by viewModel<PostViewModel>()
    val searchFilterViewModel by viewModel<SearchFilterViewModel>()
    val languageViewModel by  viewModel<LanguageViewModel>()

    /**
     * Injected lazily by Koin; first resolved by register() in onCreate, and the same instance is
     * later unregistered in onDestroy.
     */
    private val networkMonitor: NetworkMonitor by inject()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the result is only logged.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                DebugLog.logKmp("Permission denied by user\n\n\n")
            } else {
                DebugLog.logKmp("Permission granted\n\n\n")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTraceLog.logStep("onCreate start", start = true)
        super.onCreate(savedInstanceState)
        StartupTraceLog.logStep("super.onCreate")

        // Runs right after super.onCreate, before the other startup steps that follow it.
        AppClass.instance.ensureUiInitialized("ensureHeavyModulesLoaded")
        StartupTraceLog.logStep("ensureHeavyModulesLoaded")

        // Paired with unregister() in onDestroy; a recreated activity registers again.
        networkMonitor.register()
        StartupTraceLog.logStep("networkMonitor.startMonitoring")

        install()

        // The returned count is part of an event name, so a count of 3 logs "home_screen_landed_3"
        // next to the fixed "home_screen_displayed" event.
        val homeScreenCount = EventLogger.incrementHomeScreenCount(this)
        EventLogger.logEvent("home_screen_displayed")
        EventLogger.logEvent("home_screen_landed_$homeScreenCount")

        StartupTraceLog.logStep("crashHandler + homeCount + events")

        // Once the main thread is idle: preload the inner interstitial, then start the app-open ad manager.
        lifecycleScope.launch {
            AwaitMainIdle()
            if (!purchasePrefs(this@NewMainActivity).isProUser()) {
                val adUnitId = with(AdPlacements) { this@NewMainActivity.interstitialUnitId(true) }
                if (adUnitId != null) {
                    AnrLog.log("[F6] dashboard idle → loading interstitial")
                    // A load starts only if the unit id is non-blank, no interstitial is held and
                    // none is loading; isLoading is set before the asynchronous load, so a second
                    // pass during loading skips the request.
                    if (!purchasePrefs(this@NewMainActivity).isProUser() && !adUnitId.isBlank() &&
                        InterstitialAdManager.loadedAd == null && !InterstitialAdManager.isLoading
                    ) {
                        InterstitialAdManager.isLoading = true
                        EventLogger.logEvent("inner_inter_ad_load")
                        InterstitialAd.load(
                            this@NewMainActivity,
                            adUnitId,
                            AdRequest.Builder().build(),
                            InnerAdLoadCallback()
                        )
                    }
                }
            }
            // The app-open manager starts 600 ms after the interstitial step, also for pro users;
            // because the coroutine is in lifecycleScope, it is cancelled if the activity is
            // destroyed before then.
            kotlinx.coroutines.delay(600)

            AnrLog.log("[F6] dashboard idle +600ms → AppOpenManager (app-open ad)")
            AppOpenManager.initialize(application as AppClass)
        }

        DebugLog.logKmp("Activity_LOG....................")
        // Runs directly in onCreate, unlike the idle-deferred coroutine above, which resumes only
        // after onCreate returns.
        AdInitializer.initialize(applicationContext)
        StartupTraceLog.logStep("adStagger launch + AppLovin.ensureInitialized")

        AnalyticsCore.logViewScreen("dashboard")

        // Read cached remote config
        val notificationText = Remotes.notificationText
        // Both values feed the one-time notification schedule below.
        val repeatCount = Remotes.rewardRepeatCount

        DebugLog.write("Notif_LOG", "Notification: $notificationText, $repeatCount")

        // Handle deep link or intent actions
        intent.getStringExtra("from")?.let {
            when (it) {
                // Open the projects tab on the last draft
                "open_projects" -> {
                    // Index 2 selects the projects tab; primaryIndex gets the stored draft id, or
                    // -1 when none is stored.
                    othersUiState.bottomNavIndex.intValue = 2
                    othersUiState.primaryIndex.intValue = run {
                        val prefs = getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE)
                        prefs.getString("last_draft_project_id", null)?.toInt() ?: -1
                    }
                    // Writing "-1" consumes the draft, so a later "open_projects" launch parses it
                    // to -1, the same as having no draft.
                    setLastDraftId(this, "-1")
                }

                // Open the saved deep link template, or a random trending one
                "add_rewarded_template" -> {
                    val prefs = getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE)
                    val deeplink = prefs.getString("deep_link_id", null)

                    // A saved id is copied to UiUtils.lastSelectedFont and removed from
                    // preferences so it is used only once; this branch does not start
                    // DeepLinkActivity.
                    if (deeplink != null) {
                        UiUtils.lastSelectedFont = deeplink
                        DebugLog.write("Notif_LOG", "Deeplink not null: $deeplink")

                        val prefs = getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE)
                        prefs.editAsync { putString("deep_link_id", null) }
                    } else {
                        lifecycleScope.launch {
                            // Suspends until the first non-empty category list; first() stops
                            // collecting after that single emission.
                            val categories = dashboardViewModel.categoriesFlow.filter { it.isNotEmpty() }.first()
                            // Takes the first category whose name contains "Trending" in any case,
                            // then a random template from it; the result is null if no such
                            // category exists or it has no templates.
                            UiUtils.lastSelectedFont = categories.firstOrNull {
                                it.categoryName?.contains("Trending", ignoreCase = true) == true
                            }?.templates?.randomOrNull()?.templateId
                            DebugLog.write("Notif_LOG", "Got trending template:: ${UiUtils.lastSelectedFont}")

                            // Store the deep link ID so deep link auto-selection can use it.
                            val templateId = UiUtils.lastSelectedFont
                            val prefs = getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE)
                            // The id is written even when null, before the check below.
                            prefs.editAsync {
                                putString("deep_link_id", templateId)
                            }
                            // DeepLinkActivity opens only when a trending template was found.
                            if (UiUtils.lastSelectedFont != null) {
                                // DeepLinkActivity downloads the template and delivers it to the editor
                                startActivity(Intent(this@NewMainActivity, DeepLinkActivity::class.java))
                            }
                        }
                    }
                }
            }
        }

        StartupTraceLog.logStep("screenView + remotes + intent extras")

        // Configure Crisp for customer support
        try {
            // Any exception from configure is caught and ignored, so the remaining startup steps
            // still run.
            Crisp.configure(AppClass.getAppContext(), "YOUR_CRISP_WEBSITE_ID")
        } catch (e: Exception) {
        }

        StartupTraceLog.logStep("Crisp.configure")

        // Schedule notification once
        if (!isNotificationScheduled(this)) {
            NotificationScheduler.scheduleRepeating(this, repeatCount.toInt(), notificationText)
            setNotificationScheduled(this, true)
        }

        StartupTraceLog.logStep("notification schedule check")

        setContent {
            DashboardProvidersComposable(this@NewMainActivity).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, matching the register in onCreate.
        networkMonitor.unregister()
    }

    override fun onResume() {
        super.onResume()
        // System bars are reapplied on every resume, while first-frame logging below happens once
        // per activity instance.
        AppTheme.applySystemBars(this.window)

        if (!resumeHandled) {
            resumeHandled = true
            StartupTraceLog.logStep("onResume")
            // The runnable is queued on the decor view and runs on the main thread after the work
            // already queued there.
            window.decorView.post(FirstFrameLogger())
        }
    }

    // While resumed, shows the onboarding popup to eligible users and records that it was shown.
    suspend fun showOnBoardingWhenResumed(onBoardingShown: MutableState<Boolean>) {
        // The block restarts each time the lifecycle reaches RESUMED and is cancelled on pause;
        // the call suspends until the lifecycle is destroyed. All four conditions must hold: the
        // onboarding flag set, the remote config enabled, UiUtils not initialized and the user not
        // pro.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (othersUiState.showOnBoarding.value && Remotes.onBoardingConfig && !UiUtils.initialized &&
                !purchasePrefs(this@NewMainActivity).isProUser()
            ) {
                onBoardingShown.value = true
                // onBoardingDone is stored before the delayed popup opens, 500 ms later.
                PreferenceUtils.putValue(this@NewMainActivity, true, "onBoardingDone")
                UiUtils.runDelayed(500L) {
                    othersUiState.openOnBoardingPopup()
                }
            }
        }
    }
}
