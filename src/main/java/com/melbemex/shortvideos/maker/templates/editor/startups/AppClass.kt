/*
 * Sets up the app process: it applies a saved or default locale before the base context attaches,
 * does light synchronous setup in onCreate, and defers the rest until the first activity is about
 * to be created. onCreate must run first, because it sets the instance and start time that the
 * companion accessors and the startup window read. Lifecycle callbacks registered there call
 * ensureUiInitialized, which an atomic flag lets run its body once. That call starts Koin
 * synchronously and hands preference, session, AppsFlyer and cache warmup to a supervisor scope,
 * so a failing child does not cancel its siblings. The companion holds the process-wide instance
 * and lazily built loaders that other code reads.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups

import app.purchase.SubscriptionManager
import app.analytics3.AppsFlyerHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import coil.ImageLoader
import base.BaseApplication
import callbacks.ActivityTrackerSupplier
import app.callbacks.AppCheckInstaller
import app.callbacks.CacheSupplier
import app.callbacks.CoilCacheSupplier
import app.callbacks.FilePathSupplier
import app.callbacks.LocaleInitializer
import app.callbacks.MediaCacheSupplier
import app.callbacks.WorkerSupplier
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.VideoCacheProvider
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.callbacks.ServiceSupplier
import app.compose.AppInitAction
import app.di.BeanModules
import app.di.viewmodels.ViewModelModules
import app.compose.DefaultSupplier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.models.Handshake
import app.nativead.NativeAdPreloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.prefs.SetGuideAnimationCount
import app.prefs.editAsync
import app.prefs.getGuideAnimationCount
import app.startup.loadCachedHandshake
import app.theme.ThemeMode as AppThemes
import app.theme.ThemePreferences
import app.util.AnrLog
import app.util.AnrRecovery
import app.util.DebugLog
import warmup.CacheWarmer
import java.util.concurrent.atomic.AtomicBoolean

open class AppClass : BaseApplication(), Configuration.Provider {
    companion object StartupHelper {
        /**
         * lateinit, so reading appContext before onCreate assigns this throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var instance: AppClass
        /**
         * Stays 0 until onCreate stores the elapsed-realtime clock here.
         */
        var startElapsedMillis: Long = 0L
            private set
        /**
         * SupervisorJob keeps one failed child from cancelling the others launched on this scope.
         */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private val crashHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.message
        }

        /**
         * Builds the GIF loader on the first call and returns that same object afterwards.
         */
        fun getGifLoader() = gifLoaderLazy.value

        /** The loaders under the names the image composables read: GIFs, video frames, the rest. */
        val gifImageLoader: ImageLoader get() = getGifLoader() as ImageLoader
        val videoFrameLoader: ImageLoader get() = videoFrameLoaderLazy.value as ImageLoader
        fun imageLoader(): ImageLoader = imageLoaderLazy.value as ImageLoader
        val appContext: Context get() = instance.applicationContext
        @JvmName("appContextOf")
        fun getAppContext(): Context = appContext
        /**
         * Returns the companion object itself.
         */
        val contextProvider get() = StartupHelper

        // True only within the first 20 s after start while UI init has not begun yet.
        fun isStartupWindowOpen(): Boolean =
            ::instance.isInitialized && (!instance.uiInitStarted.get() && SystemClock.elapsedRealtime() - startElapsedMillis < 20000L)

        /**
         * Each lazy runs its supplier on the first .value and caches the result. The default lazy
         * mode is synchronized, so a first read from a warmup coroutine racing one from UI code
         * still builds a single instance.
         */
        private val initActionLazy = lazy(AppInitAction(1))
        val firebaseLazy = lazy(CacheWarmer(1))
        private val analyticsLazy = lazy(DefaultSupplier(1))
        private val koinLazy = lazy(ServiceSupplier(1))
        private val workerLazy = lazy(WorkerSupplier(0))
        private val activityTrackerLazy = lazy(ActivityTrackerSupplier(0))
        val themeLazy = lazy(FilePathSupplier(0))
        val videoFrameLoaderLazy = lazy(MediaCacheSupplier(0))
        val imageLoaderLazy = lazy(CoilCacheSupplier())
        private val gifLoaderLazy = lazy(CacheSupplier(0))
    }

    /** The application context, as the permission dialogs read it. */
    object ContextProvider {
        val appContext: Context get() = StartupHelper.appContext
    }

    /**
     * Names this package as the default process, which WorkManager uses to decide where it does
     * its process-level setup.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun attachBaseContext(base: android.content.Context) {
        // Fallback chain: the saved code, then the default language's code, then "en".
        val saved = LanguageUtils.getSavedLanguageCode(base)
            ?: LanguageUtils.getDefaultLanguage()?.code
        val ctx = if (saved != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $saved")
            base.createLocaleContext(saved)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            base.createLocaleContext("en")
        }
        // The wrapped context is passed to super so resources resolve in the chosen locale from
        // the start.
        super.attachBaseContext(ctx)
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            ensureUiInitialized("create:${activity.javaClass.simpleName}")
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        // Android calls this only on API 29 and above; older devices reach ensureUiInitialized
        // through onActivityCreated instead, and the flag turns every later call into a no-op.
        override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
            ensureUiInitialized("preCreate:${activity.javaClass.simpleName}")
        }
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val initStarted = AtomicBoolean(false)

    /**
     * Flips to true once and never resets; isStartupWindowOpen reads it.
     */
    private val uiInitStarted = AtomicBoolean(false)

    /**
     * Opening these on a background thread starts their load early, before UI code asks for them.
     */
    private val preferenceNames = listOf(
        "ReelsMelbemex_preferences",
        "recent_tools",
        "anr_history",
        "com.facebook.sdk.appEventPreferences"
    )

    fun ensureUiInitialized(trigger: String) {
        // The first caller wins; concurrent or later triggers return at once, which also keeps
        // startKoin from being called twice.
        if (!uiInitStarted.compareAndSet(false, true)) return
        val t0 = SystemClock.elapsedRealtime()

        scope.launch(Dispatchers.IO) {
            AppCheckInstaller().installAppCheck()
        }
        scope.launch(Dispatchers.IO) {
            // The result and any exception are dropped; only the side effect of running the
            // serializer remains.
            try { Json.decodeFromString(Handshake.serializer(), "{}") } catch (_: Exception) { }
        }

        try {
            // Runs on the calling thread, so the modules are registered before the activity that
            // triggered this resolves its view models.
            startKoin {
                androidContext(this@AppClass)
                modules(
                    BeanModules.coreModule, BeanModules.utilityModule, BeanModules.networkModule,
                    BeanModules.fontsModule, BeanModules.serviceModule, ViewModelModules.generalViewModels,
                    ViewModelModules.editorViewModels, ViewModelModules.featureViewModels
                )
            }
            val koinDuration = SystemClock.elapsedRealtime() - t0
            DebugLog.write("AppStartup_LOG", "Koin started (Sync) in ${koinDuration}ms")
        } catch (e: Exception) {
            DebugLog.write("KOIN_INIT_ERR", e.message ?: "")
            // FirebaseCrashlytics.getInstance throws IllegalStateException if FirebaseApp was not
            // initialized; that case is ignored and startup continues without Koin.
            try {
                val fc = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                fc.setCustomKey("koin_start_failed", true)
                fc.recordException(e)
            } catch (_: IllegalStateException) { }
        }

        NativeAdPreloader.warmUp(this)

        // These steps run in order on one coroutine, and each has its own try so a failure does
        // not skip the next.
        scope.launch {
            try {
                val blockingPrefs = getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE)
                // For example, a stored count of 3 writes 4.
                val newCount = getGuideAnimationCount(this@AppClass) + 1
                blockingPrefs.editAsync(SetGuideAnimationCount(newCount))
                AnrLog.logAnr("Launch count incremented to $newCount (Background)")
            } catch (e: Exception) { AnrLog.logAnr("setLaunchCount failed: ${e.message}") }

            try {
                loadCachedHandshake(applicationContext)
                DebugLog.write("AppStartup_LOG", "Session data restored from SharedPreferences (Background)")
            } catch (e: Exception) {
                DebugLog.write("AppStartup_LOG", "Session restore failed: ${e.message}")
            }

            // Suspends for 1.5 s before AppsFlyer init without blocking the main thread.
            delay(1500L)

            try {
                AppsFlyerHelper.init(instance)
                DebugLog.write("AppStartup_LOG", "AppsFlyer init attempted (off-main)")
            } catch (e: Exception) {
                DebugLog.write("AppsFlyer_INIT_ERR", e.message ?: "")
            }

            // Reading each lazy here builds it on an IO thread. A lazy whose initializer throws is
            // retried on its next access.
            withContext(Dispatchers.IO) {
                try { videoFrameLoaderLazy.value } catch (_: Throwable) { }
                try { imageLoaderLazy.value } catch (_: Throwable) { }
                try { getGifLoader() } catch (_: Throwable) { }

                runCatching { VideoCacheProvider.getOrCreateCache(this@AppClass) }

                runCatching {
                    preferenceNames.forEach { name ->
                        runCatching { this@AppClass.getSharedPreferences(name, MODE_PRIVATE) }
                    }
                    DebugLog.write("AppStartup_LOG", "Cache warmup requested")
                }
            }
        }
        // The time logged covers only the synchronous part, because the launched coroutines do not
        // block here.
        AnrLog.logAnr("[F9] UI init done in ${SystemClock.elapsedRealtime() - t0}ms (trigger=$trigger)")
    }

    override fun onCreate() {
        super.onCreate()

        DebugLog.write("Task_LOG", "AppClass onCreate → start")

        // Assigned before any later step, because the companion accessors below depend on it.
        instance = this

        startElapsedMillis = SystemClock.elapsedRealtime()

        // Starts loading the main preferences file off the main thread.
        scope.launch(Dispatchers.IO) { getSharedPreferences("ReelsMelbemex_preferences", MODE_PRIVATE) }

        // Registered before any activity exists, so the first activity's creation triggers UI
        // init.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Initialized synchronously so later Crashlytics calls find a default FirebaseApp.
        try { FirebaseApp.initializeApp(this); DebugLog.write("AppStartup_LOG", "FirebaseApp initialized (Sync)") }
        catch (e: Exception) { DebugLog.write("Firebase_INIT_ERR", e.message ?: "") }

        // The purchases client is configured once at start: paywalls open only once it is, and
        // its offerings give them their products.
        SubscriptionManager.initPurchases()

        try {
            scope.launch { LocaleInitializer(this@AppClass) }

            // Maps the saved theme onto AppCompat's night mode; if loading throws, the catch logs
            // it and the night mode stays unchanged.
            when (ThemePreferences.loadThemeMode(instance)) {
                AppThemes.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppThemes.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppThemes.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } catch (e: Exception) {
            DebugLog.write("Theme_INIT_ERR", e.message ?: "")
        }

        // Builds the tracker here and registers it after lifecycleCallbacks.
        registerActivityLifecycleCallbacks(activityTrackerLazy.value)

        scope.launch {
            try {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                AnrLog.logAnr("Crashlytics collection enabled (Background)")
            } catch (e: Exception) {
                AnrLog.logAnr("Crashlytics init failed: ${e.message}")
            }
        }

        scope.launch(Dispatchers.IO) {
            try { filesDir } catch (e: Throwable) { AnrLog.logAnr("filesDir warm-up failed: ${e.message}") }
            // ApplicationExitInfo exists only from Android R (API 30), so older versions skip the
            // report of past ANRs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                runCatching { AnrRecovery.reportAnrsFromExitInfo(this@AppClass) }
                    .onFailure { it.message }
            }
        }
    }
}
