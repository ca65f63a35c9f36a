package app.remotes

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import app.inapp.models.OnBoardingModel
import app.inapp.models.OnBoardingState
import app.inapp.models.OnBoardings
import app.inapp.models.StandardizedNotification
import app.prefs.PreferenceUtils
import app.prefs.editAsync
import app.reward.DeepLinkActions
import app.reward.RewardActions
import app.reward.RewardScheduledEditor
import app.schedule.ModuleConfigFunction
import app.schedule.ScheduleDelayCalculator
import app.schedule.StandardNotificationScheduler
import app.util.DebugLog
import app.util.UiUtils
import app.util.AppLog
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashEvent
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object Remotes {
    var premiumOverride: Boolean = false
    var adsEnabled: Boolean = true
    var analyticsEnabled: Boolean = true
    var splashEvents: List<SplashEvent> = emptyList()
    var splashEnabled: Boolean = true
    var selectedCount: Int = 2
    var primaryColor: String = "#F5A623"
    var secondaryColor: String = "#F5A623"
    var accentColor: String = "#F4553C"
    var accentColorDark: String = "#F4553C"
    var gradientEnabled: Boolean = true
    var forceUpdate: Boolean = false
    var maintenanceMode: Boolean = false
    var textModel: String = "gemini-3.8-flash"
    var imageModel: String = "gemini-3.1-flash-image"
    var aiFeaturesLocked: Boolean = false
    var fetchIntervalSeconds: Long = 30L
    var prefetchedAtApp: Long = 0L
    var showRatingDialog: Boolean = false
    var showUpdateDialog: Boolean = false
    var standardRewardsCategories: String = "love,birthday,september,goals,fashion"
    var categoryLimit: Long = 20L
    var rewardsEnabled: Boolean = true
    var promoTitle: String = ""
    var promoSubtitle: String = ""
    var promoBody: String = ""
    var promoFooter: String = ""
    var promoCaption: String = ""
    var bannerAdUnitId: String = "BANNER_AD_UNIT_ID"
    // Remote flags read by the paywall and ad files of helper h9 (defaults until remote config sets them).
    var bannerAdsEnabled: Boolean = true
    var bannerExitAppId: String = "standin-test/banner_exit_app"
    var paywallFlag: Boolean = false
    var backPressFlag: Boolean = false
    var closeFlag: Boolean = false
    var isPaywallRouteEnabled: Boolean = false
    // Whether the dashboard's new-project tile expands the inline paywall instead of opening the reel picker (ReelPickerClickAction).
    @JvmField var showInlinePaywall: Boolean = false
    var isRewardPending: Boolean = false
    var adUnitDefault: String = ""
    var adUnitAlt: String = ""
    var adUnitExtra: String = ""
    var themeStart: String = ""
    var themeEnd: String = ""
    var themeExtra: String = ""
    var themeExtraTwo: String = ""
    var themeExtraThree: String = ""
    var themeExtraFour: String = ""
    var timeoutMillis: Long = 30_000L
    var adTimeoutEnabled: Boolean = true
    var languageCode: String = ""
    var interstitialAdUnitId: String = "INTERSTITIAL_AD_UNIT_ID"
    var rewardedAdUnitId: String = "REWARDED_AD_UNIT_ID"
    var gifEnabled: Boolean = true
    var inputMode: String = ""
    var inputModeAlt: String = ""
    var inputHint: String = ""
    var inputLabel: String = ""
    var inputPlaceholder: String = ""
    var maxRetries: Int = 10
    var sampleRate: Double = 0.1
    var retryDelayMillis: Long = 20_000L
    var retryEnabled: Boolean = true
    var strictMode: Boolean = false
    var sessionTrackingEnabled: Boolean = true
    var sessionLimitEnabled: Boolean = true
    var sessionLimit: Long = 3L
    var sessionWindowMinutes: Long = 60L
    var cooldownDays: Long = 3L
    var cooldownEnabled: Boolean = true
    // Banner under the saved-video preview (features.preview.PreviewSavedVideoContent).
    var previewBannerEnabled: Boolean = true
    // The app-open paywall's plans as compact rows (app.paywall5.OptionItemContent) instead of cards.
    var useCompactLayout: Boolean = false
    // The large close icon of the paywalls' aligned close control (app.paywall8.showAlignedIcon).
    var isLargeLayout: Boolean = false
    // How the yearly trial paywall's close continues (app.language.selection.ActionLambda); both ways dismiss it.
    var dismissFlag: Boolean = false
    // Paywall types of the placements after the short onboarding and before an AI template loads
    // (launchPaywall types; an empty one opens none), and whether premium users see the first too.
    // A short coin balance on an AI template (AiGenerateClickAction) opens the coin packages.
    var onboardingShort: String = ""
    // Paywall type of the "intro_onboarding" placement shown before the intro onboarding.
    var introOnboardingPaywall: String = ""
    // Paywall type of the "onboarding_new" placement the onboarding paywall node opens.
    var onboardingPaywallConfig: String = ""
    // Paywall type of the "dashboard_long" placement the old dashboard opens after its onboarding check.
    var dashboardLongPaywall: String = ""
    var aiLoadTemplate: String = "G"
    // Paywall types the dashboard's coins counter opens ("ai_dashboard"): the coin packages for a
    // free user, the coins-only paywall for a subscriber.
    var freeCoinsPlacement: String = "G"
    var premiumCoinsPlacement: String = "H"
    // The paywall that the bottom banner's plan opens (BannerProClickListener).
    @JvmField var bannerPaywallPlacement: String = "B"
    // Paywall type of the "export_paywall_rewarded" placement the editor's export opens (ExportPaywallAction).
    @JvmField var exportPaywallPlacement: String = ""
    // How the AI template generate button pays: 0 coins (a paywall when short), 1 a rewarded ad
    // when one is loaded, else coins, 2 no charge.
    var aiGenerationMode: Int = 0
    var forceOnboardingAd: Boolean = false
    var onboardingEnabled: Boolean = true
    var onboardingVersion: Int = 1
    var paywallVersion: Int = 1
    var onboardingSkipEnabled: Boolean = true
    var onboardingInterestsEnabled: Boolean = true
    var onboardingRatingEnabled: Boolean = true
    var onboardingPaywallEnabled: Boolean = true
    var onboardingUseCaseEnabled: Boolean = true
    var onboardingAnimationEnabled: Boolean = true
    var onboardingNotificationPromptEnabled: Boolean = true
    var onboardingCompletedOverride: Boolean = false
    var paywallEnabled: Boolean = true
    var paywallVariant: String = "B"
    var paywallCloseEnabled: Boolean = true
    var paywallCloseDelayed: Boolean = false
    var trialEnabled: Boolean = true
    var trialByDefault: Boolean = false
    var variantsEnabled: Boolean = true
    var homeVariant: String = "A"
    var templateVariant: String = "F"
    var editorVariant: String = "D"
    var exportVariant: String = "E"
    var previewVariant: String = "G"
    var shareVariant: String = "H"
    var searchVariant: String = "A"
    var profileVariant: String = "A"
    var settingsVariant: String = "A"
    var aiVariant: String = "A"
    var promoVariant: String = "A"
    var exportWatermarkDisabled: Boolean = false
    var watermarkEnabled: Boolean = true
    var exportHdEnabled: Boolean = true
    var shareEnabled: Boolean = true
    var searchEnabled: Boolean = true
    var aiToolsEnabled: Boolean = true
    var promoEnabled: Boolean = true
    var promoAutoShow: Boolean = false
    var introEnabled: Boolean = true
    var introSkipEnabled: Boolean = true
    var introMaxShows: Long = 3L
    var introEventName: String = "android_intro"
    var introLayoutVariant: String = "E"
    var introVideoEnabled: Boolean = true
    var introAudioEnabled: Boolean = true
    var introAnimationEnabled: Boolean = true
    var homeTabsEnabled: Boolean = true
    var recentsCategory: String = "recents"
    // Remote switch of the AI picker for the background remover tool: on, so a device that passes
    // VideoBgRemovalSupport picks videos as well; no remote value reaches it (the value setup reads none).
    var rv2iAiEnabled: Boolean = true
    // Remote switch of the text layers' in/loop/out animations (the text panel's animation sheet and
    // the export's text overlays); off, a layer keeps one animation (the motion sheet). No remote value reaches it.
    var textAnimationsEnabled: Boolean = true
    var imagesAiCategory: String = "images_ai"
    var homeLayoutVariant: String = "d"
    var rewardRepeatCount: Long = 2L
    var resetRewardNotifications: Boolean = false
    var rewardNotificationsEnabled: Boolean = true
    var dailyNotificationsEnabled: Boolean = true
    var monthlyRecapEnabled: Boolean = true
    var inactivityNotificationsEnabled: Boolean = true
    var reminderNotificationsEnabled: Boolean = true
    var promoNotificationsEnabled: Boolean = true
    var subtitleKey: String = "sub"

    // Default subtitle text from a string resource
    var defaultSubtitle: String = UiUtils.getString(R.string.continue_intro)
    var subtitleRequired: Boolean = false
    var captionsEnabled: Boolean = true
    var stickersEnabled: Boolean = true
    // Stickers' in, loop and out animations (the text layers' switch is textAnimationsEnabled above).
    var stickerPhaseAnimationsEnabled: Boolean = true
    var filtersEnabled: Boolean = true
    var transitionsEnabled: Boolean = true
    var musicEnabled: Boolean = true
    var textToolEnabled: Boolean = true
    var cropEnabled: Boolean = true
    var speedEnabled: Boolean = true
    var voiceoverEnabled: Boolean = true
    var templatesEnabled: Boolean = true
    var betaToolsEnabled: Boolean = false
    var feedbackEnabled: Boolean = true
    var ratingEnabled: Boolean = true
    var ratingShown: Boolean = false
    var ratingForced: Boolean = false
    var introVariant: String = "c"
    var introTitle: String = "Let\u2019s Go!"
    /**
     * This holds a backslash followed by n as literal text, not a line break.
     */
    var introSubtitle: String = "Trendy Reels With\\nZero Efforts"
    var configVersion: String = "v1"
    var rewardVariant: String = "r"
    var rewardDayRange: String = "1,3"
    var introDurationMillis: Long = 4000L
    var introRatingText: String = "More then 5K 5-Star Ratings"
    var introAlpha: Float = 0.5f
    var highlightColor: String = "#FFA600"
    var textColorLight: String = "#FFFFFF"
    var textColorLightAlt: String = "#FFFFFF"
    var rewardColor: String = "#F3533F"
    /**
     * In eight-digit AARRGGBB form the alpha is 00, so this is the reward color fully transparent.
     */
    var rewardColorAlpha: String = "#00F3533F"
    var minAppVersion: Int = 1
    var configRevision: Int = 1
    var launchCount: Int = 0
    var hasLaunchedBefore: Boolean = false
    var rewardStartDay: Int = 1
    var rewardStep: Int = 1
    var rewardClaimed: Boolean = false

    // Read by the screens, ads and notifications; the remote values keep these defaults.
    var remotesFetched: Boolean = false
    var flexibleUpdate: Boolean = true
    var lastFetchTime: Long = 0L
    var forceOnboarding: Boolean = false
    var onboardingRequired: Boolean = false
    var onBoardingConfig: Boolean = true
    var newOnboardingEnabled: Boolean = true
    var introOnboarding: Boolean = false
    var shortOnboarding: Boolean = false
    var indicatorsOnboarding: Boolean = false
    var onboardingAdAlternate: Boolean = false
    var onboardingAdCompact: Boolean = false
    var showOnboardingPaywall: Boolean = true
    var paywallOnAppOpen: Boolean = false
    var paywallType: String = "sub"
    var enableDiscountModel: Boolean = false
    var showRewardHint: Boolean = true
    var keepScroll: Boolean = true
    // "A" opens MainActivity, anything else NewMainActivity; no default is given in the code.
    var mainDashboardVariant: String = "B"
    var largeTopBarEnabled: Boolean = false
    var dashboardBanner: Boolean = true
    var compactEditorLayout: Boolean = false
    var remoteEnabled: Boolean = false
    var remoteFlagEnabled: Boolean = false
    var personalizationEnabled: Boolean = false
    var personalizedLimit: Long = 20L
    var isRandomizeSettingLoaded: Boolean = false
    var randomizeDashboard: Boolean = false
    var defaultInterests: String = ""
    var rewardDelayDays: Long = 1L
    var notificationTitle: String = ""
    var notificationText: String = ""
    var notificationInitials: String = "d"
    var color: String = "#F4553C"
    var textColor: String = "#FFFFFF"
    var bdBorderColor: String = "#F4553C"
    var adBadgeBG: String = "#F5A623"
    var adBadgeTextColor: String = "#FFFFFF"
    val isAdsEnabled: Boolean
        get() = adsEnabled
    var appOpenEnabled: Boolean = true
    var splashInterEnabled: Boolean = true
    var splashInterTimeout: Long = 10_000L
    var isDashboardTopNativeEnabled: Boolean = true
    var isDashboardBottomNativeEnabled: Boolean = true
    // The media picker shows its native ad under the grid instead of above it.
    var nativeAdAtBottom: Boolean = false
    // The AI media picker's counterpart of nativeAdAtBottom.
    var enableAiPickerNativeBottom: Boolean = false
    var isApplovinRewardedEnabled: Boolean = false
    var isRewardedVideoExportEnabled: Boolean = true
    var precacheNativeId: Boolean = true
    // Ad unit ids: no config server answers here, so each default is a test unit of the ad
    // stand-ins (stubs/com/google/android/gms/ads), which serve a placeholder for any unit id.
    var adIdConfig: String = "standin-test/app_open"
    var adIdsConfig: String = "standin-test/native_id_6"
    var splashInterAdId: String = "standin-test/splash_inter"
    var interThroughoutAppId: String = "standin-test/inter_throughout_app"
    var throughoutAppInterAdId: String = "standin-test/throughout_app_inter"
    var downloadDoneInterAdId: String = "standin-test/download_done_inter"
    var bannerThroughoutAppId: String = "standin-test/banner_throughout_app"
    var nativeThroughoutAppId: String = "standin-test/native_throughout_app"
    var nativeHomeScreenId: String = "standin-test/native_home_screen"
    var nativeAdUnitId1: String = "standin-test/native_id_1"
    var nativeAdUnitId4: String = "standin-test/native_id_4"
    var rewardedInterId1: String = "standin-test/rewarded_inter_id_1"
    var rewardedVideoExportId: String = "standin-test/rewarded_video_export"
    var aiRewardedVideoGenerationId: String = "standin-test/ai_rewarded_video_generation"
    var applovinRewardedAdId: String = "standin-test/applovin_rewarded_ad"
    // The transitions' fallback fragment shaders are used in place of their regular ones.
    var useFallbackShaders: Boolean = false

    fun getInterestTags(): String = defaultInterests

    /**
     * Any number of callers can share one flag, and compareAndSet lets only the first one through,
     * so the block runs at most once and always on the main thread.
     */
    fun runOnce(doneFlag: AtomicBoolean, block: () -> Unit) {
        if (doneFlag.compareAndSet(false, true)) {
            CoroutineScope(Dispatchers.Main).launch {
                block()
            }
        }
    }

    fun scheduleRewardNotifications() {
        val context = AppClass.appContext
        NotificationHelper.scheduleNotification(context, "notif_monthly_recap")
        NotificationHelper.resetNoActivity(context)
        // The reset writes go in before the reward_scheduled check below, so a reset lets the rest
        // of this method schedule again.
        if (resetRewardNotifications) {
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .editAsync(RewardScheduledEditor(false))
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .editAsync(RewardActions(0))
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .editAsync(DeepLinkActions(null, 0))
        }
        val preferences =
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        // Once this flag is true, later calls schedule nothing until a reset clears it.
        val isRewardScheduled = preferences.getBoolean("reward_scheduled", false)
        if (isRewardScheduled) {
            DebugLog.logKmp("already rewards notifs are scheduled")
            return
        }

        if (rewardNotificationsEnabled) {
            val preferenceValue = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .getInt("reward_current_day", 1)
            try {
                val rawJson = PreferenceUtils.getString(context, "rewards_notifications", "")
                val jsonParser = Json { ModuleConfigFunction(0).invoke(this) }
                // This returns without setting reward_scheduled, so a later call will try again
                // once the JSON is present.
                if (rawJson.isNullOrEmpty() || rawJson == "{}") {
                    DebugLog.logKmp("standardizedNotification: has some null values")
                    return
                }
                val items: List<StandardizedNotification> =
                    jsonParser.decodeFromString(ListSerializer(StandardizedNotification.serializer()), rawJson)
                for (item in items) {
                    DebugLog.logKmp("standardizedNotification: configures::$item")
                    // Each item has its own try, so one bad item is logged and the rest are still
                    // scheduled.
                    try {
                        if (item.enable) {
                            val type = item.key
                            val obj = ScheduleDelayCalculator.computeDelayMinutes(item, null)
                            // A negative delay means the item's time is treated as missed, and
                            // nothing is scheduled for it.
                            if (obj > -1L) {
                                // With no key, the name comes from the description up to its first
                                // "at". For example, "Morning at 9" gives "Morning " with its
                                // trailing space. Any "at" inside a word also splits.
                                val key = if ((type != null)) type else item.description.split("at").first()
                                TimeUnit.MINUTES
                                StandardNotificationScheduler.scheduleOneTime(context, key, obj)
                            } else DebugLog.logKmp("standardizedNotification: Missed for $type, time =${item.time}")
                        }
                    } catch (e: Exception) {
                        DebugLog.write("Notif_LOG", "Exception: $e")
                    }
                }
                // The flag is set even if some items failed or were skipped, so those items are
                // not retried.
                context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                    .editAsync(RewardScheduledEditor(true))
            } catch (e: Exception) {
                DebugLog.logKmp("Failed to read standardizedNotification: " + e.message)
            }
        }
    }

    fun fetchRemoteValues(
        onDone: () -> Unit,
    ) {
        val context = AppClass.appContext
        val json = Json { ModuleConfigFunction(0).invoke(this) }
        // If decoding fails, both onboarding lists below end up empty instead of throwing.
        val onBoardings: OnBoardings? = try {
            json.decodeFromString(
                OnBoardings.serializer().nullable,
                "{ \"use_cases\":[\"\ud83d\udc68\u200d\ud83c\udfa8 Creator\",\"\ud83c\udfe6 Business Owner\",\"\ud83d\udc68\u200d\ud83d\udcbb Marketing Professional\",\"\ud83c\udfc4 Personal Use\",\"\ud83d\udd75 Other\"], \"interests\":[\"\ud83d\ude97  Travelling\", \"\ud83c\udf33  Nature\", \"\ud83c\udf54  Food\", \"\ud83d\udcc6 Top Picks of the Month\", \"\ud83c\udf86 Editor's Choice\",\"\ud83c\udfe3  Building\",\"\u2744\ufe0f  Christmas\",\"\ud83d\udc5c Ecommerce\", \"\ud83d\udcaa  Mood\", \"\ud83d\udcaa  Motivation\", \"\ud83d\udcbc  Business\", \"\ud83d\udcf8  Photography\", \"\ud83d\udcfa  Recap\", \"\ud83d\udd5d  Before & After\", \"\ud83d\udd7a Modeling\", \"\ud83d\ude0e  Style\", \"\ud83d\ude97 Vehicle\"] }"
            )
        } catch (e: Exception) {
            null
        }
        OnBoardingState.useCaseItems =
            onBoardings?.useCases?.map { c -> OnBoardingModel(c, false) } ?: emptyList()
        OnBoardingState.interestItems =
            onBoardings?.interests?.map { c -> OnBoardingModel(c, false) } ?: emptyList()

        val holder = Firebase.remoteConfig
        // Defaults come from the bundled remote config XML resource
        holder.setDefaultsAsync(R.xml.remote_config_defaults)
        holder.setConfigSettingsAsync(
            remoteConfigSettings {
                // The fetch timeout of 5s is below the 10s forced timeout below, so a normal fetch
                // reports before the fallback does.
                minimumFetchIntervalInSeconds = 3L
                fetchTimeoutInSeconds = 5L
            }
        )
        DebugLog.write("REMOTES_LOG", "Remotes Calling")

        // This is only read and written on the main thread, by the Task listeners and by the
        // withContext(Main) block below, so a plain var is enough.
        var invoked = false
        // The same flag goes to the exception handler, whose runOnce call means a crash during
        // setup still calls onDone, but at most once.
        val handledExceptionCount = AtomicBoolean(false)

        val handler = SetUpExceptionHandler(
            completed = handledExceptionCount,
            onDone = onDone,
        )

        // Starts the value setup once, whichever of success, failure or timeout comes first
        fun completeOnce(status: String) {
            // Success, failure and timeout can all arrive, and only the first one starts
            // reportCompletion.
            if (!invoked) {
                invoked = true
                // Value setup runs on IO, and any exception in it goes to the handler instead of
                // crashing the app.
                CoroutineScope(Dispatchers.IO).launch(handler) {
                    reportCompletion(status, holder, handledExceptionCount, onDone)
                }
            }
        }

        holder.fetchAndActivate()
            .addOnSuccessListener { completeOnce("success") }
            .addOnFailureListener { completeOnce("failure") }
        // This is a fallback so the caller is not left waiting if neither listener fires. If a
        // listener has already completed, this does nothing.
        CoroutineScope(Dispatchers.IO).launch {
            delay(timeMillis = 10_000)
            withContext(Dispatchers.Main) {
                if (!invoked) {
                    DebugLog.write(
                        tag = "REMOTES_LOG",
                        message = "configuration values, forced timeout execution after 10s",
                    )
                    completeOnce("timeout")
                }
            }
        }
    }

    /**
     * Runs once the fetch has succeeded, failed or timed out: the values keep the defaults set
     * above, and onDone runs once on the main thread. The notification values (each "notif_" key
     * and the rewards list) are JSON that the notification code reads from the preferences under
     * the same keys; they are stored there, and the reminders are scheduled from them.
     */
    private fun reportCompletion(
        status: String,
        holder: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
        completed: AtomicBoolean,
        onDone: () -> Unit,
    ) {
        DebugLog.write("REMOTES_LOG", "Remotes fetch $status")
        remotesFetched = true
        runOnce(doneFlag = completed, block = onDone)
        val keys = holder.getKeysByPrefix("notif_") + "rewards_notifications"
        // Written at once (this runs on IO), so the scheduling below reads them.
        val editor = AppClass.appContext.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
        keys.forEach { key -> holder.getString(key).takeIf { it.isNotEmpty() }?.let { editor.putString(key, it) } }
        editor.commit()
        scheduleRewardNotifications()
    }

    /**
     * The last resort when setup throws: it logs the error, reports it, and still completes
     * through runOnce.
     */
    class SetUpExceptionHandler(
        private val completed: AtomicBoolean,
        private val onDone: () -> Unit,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DebugLog.write("REMOTES_LOG", "setUpValues crashed [U-07]: ${exception.stackTraceToString()}")
            AppLog.logForward(
                tag = "V604_NOTIF",
                message = "setUpValues crashed [U-07]: ${exception.javaClass.simpleName}: ${exception.message}",
                isCrash = true,
            )
            try {
                // A missing Crashlytics instance must not stop this handler from reaching onDone,
                // so its IllegalStateException is swallowed.
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (e: IllegalStateException) {
            }
            // With the same flag as the normal path, onDone runs once whether setup finished or
            // crashed.
            runOnce(
                doneFlag = completed,
                block = onDone,
            )
        }
    }
}
