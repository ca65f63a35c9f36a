/*
 * Sets up the dashboard screen. attachBaseContext wraps the base context in a chosen locale before
 * creation. onCreate then starts app-wide modules, logs visit analytics and routes the "from"
 * intent extra. It schedules the repeating notification once and hands rendering to
 * MainActivityContent. The view models are public, so code such as the collectOnboarding extension
 * can reach them through the activity. networkMonitor registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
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
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import app.callbacks2.AdInitializer
import app.crash2.install
import app.dispatch.ActivityResultAdapter
import app.openad.AppOpenManager
import app.prefs.editAsync
import app.prefs.isNotificationScheduled
import app.prefs.setLastDraftId
import app.prefs.setNotificationScheduled
import app.remotes.Remotes
import app.schedule.NotificationScheduler
import app.ui.theme.AppTheme.applySystemBars
import app.util.DebugLog
import app.util.NetworkMonitor
import app.util.UiUtils
import im.crisp.client.external.Crisp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity() {

    /**
     * Each view model is resolved by Koin on first access, not at construction, so reading these
     * before onCreate would tie them to an activity that is not yet created.
     */
    val othersViewModel: OthersUIStateControlsViewModel by viewModel()
    val dashboardViewModel: DashboardViewModel by viewModel()
    val generalViewModel: GeneralViewModel by viewModel()
    val segmentsSearchViewModel: SegmentsSearchViewModel by viewModel()
    val handshakeViewModel: HandshakeViewModel by viewModel()
    val pelroLioSelectionViewModel: PelroLioSelectionViewModel by viewModel()
    val uiStateControlsViewModel: UIStateControlsViewModel by viewModel()
    val settingsViewModel: SettingsViewModel by viewModel()
    val projectsDBViewModel: ProjectsDBViewModel by viewModel()
    val favoritesViewModel: FavoritesViewModel by viewModel()
    val postViewModel: PostViewModel by viewModel()
    val searchFilterViewModel: SearchFilterViewModel by viewModel()
    val languageViewModel: LanguageViewModel by viewModel()
    /**
     * Injected lazily through Koin; the same instance is registered in onCreate and unregistered
     * in onDestroy, so both calls must stay in place together.
     */
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; permission results are delivered to ActivityResultAdapter,
     * which holds this activity.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultAdapter(this))

    // ── Locale override applied at attachment time ────────────────────────────
    // Uses the saved language, else the system default; if neither is
    // available we fall back to English.
    override fun attachBaseContext(newBase: Context) {
        // A saved code wins, and the system default is consulted only when nothing is saved; with
        // nothing saved and a null default, the else branch uses "en".
        val savedCode = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code // system default language
        if (savedCode != null) {
            DebugLog.write(
                "LANGUAGE_LOG",
                "Applying locale: $savedCode"
            )
            // The wrapped context must be passed to super here, before onCreate, for resources
            // loaded by this activity to use that locale.
            super.attachBaseContext(newBase.createLocaleContext(savedCode))
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            super.attachBaseContext(
                newBase.createLocaleContext(
                    "en"
                )
            )
        }
    }

    companion object {
        const val initialIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppClass.instance.ensureUiInitialized("ensureHeavyModulesLoaded")
        networkMonitor.register()
        install(this)

        // The count returned here is appended to the event name, so a return of 3 logs
        // "home_screen_landed_3".
        val visits = EventLogger.incrementHomeScreenCount(this)
        EventLogger.logEvent("home_screen_displayed")
        EventLogger.logEvent("home_screen_landed_$visits")

        DebugLog.logKmp("Activity_LOG....................")

        AdInitializer.initialize(applicationContext)
        AnalyticsCore.logViewScreen("dashboard")
        AppOpenManager.initialize(application as AppClass)
        // Read once here and reused below as the title and the count given to
        // NotificationScheduler.
        val notification = Remotes.notificationTitle
        val remoteNotifTrigger = Remotes.rewardRepeatCount
        DebugLog.write(
            "Notif_LOG",
            "Notification: $notification, $remoteNotifTrigger")
        // A null or unrecognised value matches neither branch, and the dashboard opens with its
        // default state.
        val deepLinkActivity = intent.getStringExtra("from")
        when {
            deepLinkActivity == "open_projects" -> {
                othersViewModel.setBottomNavIndex(2)
                val lastDraftId = getSharedPreferences("ReelsMelbemex_preferences", 0)
                    .getString("last_draft_project_id", null)
                // A missing stored id yields -1 for primaryIndex.
                othersViewModel.primaryIndex.intValue = lastDraftId?.toInt() ?: -1
                // Resetting the stored id to "-1" consumes it, so a later launch does not reselect
                // the same draft.
                setLastDraftId(this, "-1")
            }
            deepLinkActivity == "add_rewarded_template" -> {
                val notifTemplateId = getSharedPreferences("ReelsMelbemex_preferences", 0)
                    .getString("deep_link_id", null)

                // A stored id is used directly and then cleared; only when none is stored is a
                // template chosen from the trending category.
                if(notifTemplateId != null) {
                    UiUtils.lastSelectedFont = notifTemplateId
                    DebugLog.write("Notif_LOG","Deeplink not null: $notifTemplateId")
                    // Consume the stored deep link id
                    getSharedPreferences("ReelsMelbemex_preferences", 0).editAsync {
                        putString("deep_link_id", null)
                    }
                } else {
                    // Runs in lifecycleScope, so the wait is cancelled if the activity is
                    // destroyed before categories arrive.
                    lifecycleScope.launch {
                        // Wait until a non-empty list arrives
                        val categories = dashboardViewModel.categoriesFlow
                            .filter { it.isNotEmpty() }
                            .first()

                        // A null categoryName never matches because of the == true check; names
                        // match case-insensitively, so "TRENDING now" counts.
                        val trendingCategory = categories.firstOrNull {
                            it.categoryName?.contains("Trending", ignoreCase = true) == true
                        }

                        // Any null along the chain, including a missing category or an empty
                        // template list, leaves topTemplateId null.
                        val topTemplateId = trendingCategory
                            ?.templates
                            ?.randomOrNull()
                            ?.templateId

                        UiUtils.lastSelectedFont = topTemplateId
                        DebugLog.write("Notif_LOG", "Got trending template:: $topTemplateId")

                        val savedTemplateId = UiUtils.lastSelectedFont
                        // The chosen id, or null when none was found, is written to deep_link_id
                        // so DeepLinkActivity can read it.
                        getSharedPreferences("ReelsMelbemex_preferences", 0).editAsync {
                            putString("deep_link_id", savedTemplateId)
                        }
                        // DeepLinkActivity is started only when a template id was found.
                        if (UiUtils.lastSelectedFont != null) {
                            startActivity(Intent(this@MainActivity, DeepLinkActivity::class.java))
                        }
                    }
                }
            }
        }
        try {
            Crisp.configure(AppClass.appContext, "YOUR_CRISP_WEBSITE_ID")
        } catch (e: Exception) {

        }

        // The stored flag limits scheduling to one time across launches; remoteNotifTrigger is
        // converted with toInt() to give the repeat count.
        if (!isNotificationScheduled(this)) {
            NotificationScheduler.scheduleRepeating(this, remoteNotifTrigger.toInt(), notification)
            setNotificationScheduled(this, true)
        }

        setContent {
            // MainActivityContent receives this activity, which gives it access to the view models
            // above, and is invoked directly with the current composer.
            MainActivityContent(this@MainActivity).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        networkMonitor.unregister()
    }

    override fun onResume() {
        super.onResume()
        val window = window
        // Reapplied on every resume, not only at creation.
        applySystemBars(window)

    }
}
