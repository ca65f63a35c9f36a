package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.callbacks.ConsentManager
import app.dashboard.compose.DashboardLauncher
import app.dispatch.StarterRunnable
import app.dispatch.UpdateFlowFunction
import app.prefs.PreferenceUtils
import app.prefs.editAsync
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.splash.SplashWindowSetup
import app.startup.AppConstants
import app.startup.ConsentInitCoroutine
import app.startup.Handshakes
import app.startup.LanguageSelectedHandler
import app.startup.RemoteConfigFetchedAction
import app.startup.SelectionAction
import app.startup.SplashScreenUI2
import app.startup.StartNextActivityCoroutine
import app.startup.StarterLaunchAction
import app.startup.StarterScreenContent
import app.startup.TaskSuccessListener
import app.startup.UpdateCheckCallback
import app.startup.UpdateFailureListener
import app.paywall2.md5
import app.startup.versionCode
import app.templates.db.ClearAllTemplatesAction
import app.util.DebugLog
import app.util.UiUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.drawLanguageScreen
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The splash, which the launcher (UpdateCheckActivity) starts. It walks its states: handshake and
 * remote values, the update check, then either the remote splash flow (language, paywall,
 * onboarding and ad steps in the order Remotes.splashEvents gives) or the default order of
 * language and then consent with the splash ad. When all is done it hands on to onboarding or the
 * dashboard.
 */
class StarterActivity : ComponentActivity() {
    companion object {
        /** Index of the first splash-flow step that counter starts from. */
        const val INITIAL_STEP = 0
    }

    @JvmField val languageViewModelLazy: Lazy<LanguageViewModel> = viewModel()
    @JvmField val uiStateViewModelLazy: Lazy<OthersUIStateControlsViewModel> = viewModel()
    @JvmField val dashboardViewModelLazy: Lazy<DashboardViewModel> = viewModel()
    @JvmField val generalViewModelLazy: Lazy<GeneralViewModel> = viewModel()
    @JvmField val handshakeViewModelLazy: Lazy<HandshakeViewModel> = viewModel()
    private val templatesViewModelLazy: Lazy<TemplatesLocalDBViewModel> = viewModel()

    @JvmField val stateFlow = MutableStateFlow<SplashState>(SplashState.Loading)

    /** True when the remote splash flow drives the steps instead of the default order. */
    @JvmField var flowModeActive = false
    /** Index of the next splash-flow step. */
    @JvmField var counter = INITIAL_STEP
    /** Whether the splash ad may be shown; an ad step's enabled flag sets it. */
    @JvmField var readyToProceed = true
    /** Set once the ad step has handed on, so the end of the flow does not load it again. */
    @JvmField var adProceeded = false
    /** Set while a flow step's screen is open above this one; the walk goes on when it returns. */
    @JvmField var pendingResumeRedirect = false
    /** Set once the next screen was picked, so a later resume does not navigate twice. */
    @JvmField var languageSet = false

    @JvmField val UPDATE_REQUEST_CODE = 1101

    val activityContext: StarterActivity get() = this

    private var remotesRequested = false
    private var updateRequested = false
    private var consentRequested = false
    private var nextStarted = false

    override fun attachBaseContext(newBase: Context) {
        val saved = LanguageUtils.getSavedLanguageCode(newBase) ?: LanguageUtils.getDefaultLanguage()?.code ?: "en"
        super.attachBaseContext(newBase.createLocaleContext(saved))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashWindowSetup(this).applyTheme()
        super.onCreate(savedInstanceState)
        DebugLog.write("Task_LOG", "StarterActivity onCreate")
        // A tapped pushed message or reminder names a template (its "deeplinkId"): the end of the
        // splash opens it in DeepLinkActivity.
        intent.getStringExtra("deeplinkId")?.let { UiUtils.lastSelectedFont = it }
        setContent { StarterScreenContent(this).invoke(currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()
        // A flow step's screen (onboarding) was shown above this one; the walk goes on after it.
        if (pendingResumeRedirect) {
            pendingResumeRedirect = false
            runOnUiThread(StarterRunnable(this, 1))
        }
    }

    /**
     * The splash body for the current state; StarterScreenContent provides the view models and
     * the theme around it.
     */
    @Composable
    fun StarterComposable() {
        val state by stateFlow.collectAsState()
        val showDialog = remember { mutableStateOf(true) }
        SplashScreenUI2()
        // The handshake runs once, beside the splash; its result starts the dashboard data fetch.
        @Suppress("UNCHECKED_CAST")
        Handshakes(StarterLaunchAction(this, dashboardViewModelLazy.value, generalViewModelLazy.value) as (Boolean) -> Unit)
        when (state) {
            SplashState.Loading -> LaunchedEffect(Unit) {
                if (!remotesRequested) {
                    remotesRequested = true
                    stateFlow.value = SplashState.RemotesConfigState
                    @Suppress("UNCHECKED_CAST")
                    Remotes.fetchRemoteValues(RemoteConfigFetchedAction(uiStateViewModelLazy.value, this@StarterActivity) as () -> Unit)
                }
            }
            SplashState.RemotesConfigState -> Unit
            SplashState.AppUpdatingState -> LaunchedEffect(Unit) {
                if (!updateRequested) {
                    updateRequested = true
                    checkForUpdate()
                }
            }
            SplashState.LanguageSelectionState -> if (showDialog.value) {
                // The first choice has no way back: the splash goes on once a language is confirmed.
                drawLanguageScreen(
                    this,
                    false,
                    LanguageSelectedHandler(languageViewModelLazy.value, this, showDialog),
                    null,
                )
            }
            is SplashState.AdLoadingState -> LaunchedEffect(Unit) {
                if (!consentRequested) {
                    consentRequested = true
                    requestConsent()
                } else {
                    // The consent result was had before; only the ad step runs again.
                    ConsentHandler(this@StarterActivity).onConsentResult(false, false)
                }
            }
            SplashState.AllCompleted -> LaunchedEffect(Unit) {
                if (!nextStarted) {
                    nextStarted = true
                    StartNextActivityCoroutine(this@StarterActivity).run()
                }
            }
        }
    }

    /**
     * Asks the store for an update; UpdateCheckCallback moves on when none is to be waited for.
     */
    private fun checkForUpdate() {
        val onComplete = UpdateCheckCallback(this)
        try {
            val manager = AppUpdateManagerFactory.create(this)
            manager.appUpdateInfo
                .addOnSuccessListener(TaskSuccessListener(UpdateFlowFunction(1, manager, this, onComplete)))
                .addOnFailureListener(UpdateFailureListener(onComplete))
        } catch (e: Exception) {
            DebugLog.write("App_UPDATE", "Update check failed: ${e.message}")
            onComplete.invoke(false)
        }
    }

    private fun requestConsent() {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val manager = ConsentManager(this, ConsentHandler(this))
        ConsentInitCoroutine(manager, md5(androidId).uppercase()).run()
    }

    /**
     * After an app update (a version code other than the stored one) the cached templates are
     * cleared, so the new version fetches them again.
     */
    fun clearTemplatesIfUpdated() {
        val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        val stored = prefs.getInt("last_version_code", -1)
        if (stored == versionCode) return
        prefs.editAsync { putInt("last_version_code", versionCode) }
        if (stored == -1) return
        val clear = ClearAllTemplatesAction(templatesViewModelLazy.value)
        CoroutineScope(Dispatchers.IO).launch { clear() }
    }

    /**
     * With remote splash steps the flow walks them; otherwise the language step comes first.
     */
    fun startFlowOrDefault() {
        flowModeActive = Remotes.splashEnabled && Remotes.splashEvents.isNotEmpty()
        counter = INITIAL_STEP
        if (flowModeActive) {
            runOnUiThread(StarterRunnable(this, 1))
        } else if (shouldShowLanguageStep(SplashEvent.Language(true))) {
            stateFlow.value = SplashState.LanguageSelectionState
        } else {
            proceedToNextScreen()
        }
    }

    /** Called once a language was picked. */
    fun handleLanguageSelection(langCode: String) {
        SelectionAction(0, this, langCode).invoke()
    }

    /** Leaves the language step: the flow goes on, or the default order reaches consent and the ad. */
    fun proceedToNextScreen() {
        if (flowModeActive) {
            runOnUiThread(StarterRunnable(this, 1))
        } else {
            stateFlow.value = SplashState.AdLoadingState()
        }
    }

    /** Called when the splash ad was shown, refused or not wanted. */
    fun proceedAfterAd() {
        adProceeded = true
        if (flowModeActive) {
            runOnUiThread(StarterRunnable(this, 1))
        } else {
            stateFlow.value = SplashState.AllCompleted
        }
    }

    /**
     * Opens the dashboard, the screen after onboarding. A tapped notification's "from" (such as
     * "open_projects") is handed on, so the dashboard opens where the notification says.
     */
    fun launchOnboarding() {
        DashboardLauncher.openMainDashboard(this, intent.getStringExtra("from") ?: "splash")
        finish()
    }

    fun shouldShowLanguageStep(event: SplashEvent.Language): Boolean =
        event.enabled && !getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .getBoolean(AppConstants.IS_LANG_SELECTED, false)

    fun shouldShowPaywallStep(event: SplashEvent.Paywall): Boolean =
        event.type.isNotEmpty() && !getBillingCapability().isPremium()

    fun shouldShowOnboardingStep(event: SplashEvent.Onboarding): Boolean =
        event.enabled && (Remotes.forceOnboarding || !PreferenceUtils.getBoolean(this, "onBoardingDone", false))

    /** Whether a step from index on will still show something; an ad step always counts. */
    fun hasPendingStepFrom(index: Int): Boolean =
        Remotes.splashEvents.drop(index).any { event ->
            when (event) {
                is SplashEvent.Ad -> true
                is SplashEvent.Language -> shouldShowLanguageStep(event)
                is SplashEvent.Paywall -> shouldShowPaywallStep(event)
                is SplashEvent.Onboarding -> shouldShowOnboardingStep(event)
            }
        }

    /**
     * Fetches what the dashboard shows first, once the handshake has answered.
     */
    class DataFetchCoordinator(
        private val dashboard: DashboardViewModel,
        private val general: GeneralViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            dashboard.refreshCategories(false)
            general.loadAssets()
        }
    }
}
