package com.melbemex.shortvideos.maker.templates.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceUtils
import app.startup.AppConstants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Drives the app as a user would under Robolectric: starts activities, taps texts, draws PNGs. */
object AppDriver {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var server: backend.BackendServer? = null
    private var portLock: java.nio.channels.FileLock? = null

    /** Starts the stand-in backend at the manifest's backend_base_url port; one run on the machine holds it at a time. */
    fun startBackend() {
        portLock = java.io.RandomAccessFile(File(System.getProperty("java.io.tmpdir"), "backend-8391.lock"), "rw").channel.lock()
        val s = backend.BackendServer()
        // a run without the lock (an older checkout) may still hold the port for a while
        for (attempt in 1..120) {
            try { s.start(8391); break } catch (e: java.net.BindException) { if (attempt == 120) throw e; Thread.sleep(1000) }
        }
        server = s
    }

    fun stopBackend() {
        server?.stop(); server = null
        portLock?.release(); portLock = null
    }

    /** A later start: the language was chosen and the onboarding done. */
    fun laterStart() {
        app.getSharedPreferences("ReelsMelbemex_preferences", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).commit()
        PreferenceUtils.putValue(app, true, "onBoardingDone")
    }

    /** The device's network has internet, as the ad, paywall and compress code ask. */
    fun online() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(query, 0).first().activityInfo
        return Intent(query).setClassName(app.packageName, info.name)
    }

    /**
     * Starts the app at its launcher, the update check, and returns the splash it goes on to: with no
     * store on this machine the check fails and Continue goes on (offline, it goes on at once).
     */
    fun startApp(intent: Intent = launcherIntent()): Activity {
        val check = start(intent)
        if (!hasStarted(check)) check(settleUntil(20) { "Continue" in texts(check) } && tap(check, "Continue")) { texts(check) }
        return start(nextStarted(check)!!)
    }

    /** A later start from the launcher, past a free user's splash interstitial, to the dashboard it opens. */
    fun startDashboard(): Activity {
        laterStart()
        val splash = startApp()
        check(closeAd(splash)) { texts(splash) }
        settleUntil { hasStarted(splash) }
        return follow(splash, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        val resolver = app.contentResolver
        if (android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ANDROID_ID) == null)
            android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6a7b")
        // Android creates the manifest's providers as the process starts; Robolectric creates none. The
        // androidx.startup provider runs lifecycle-process's initializer: the process lifecycle follows the activities.
        if (startedApp !== app) {
            startedApp = app
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
        }
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    private var startedApp: Any? = null
    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<Activity>>()

    /** The user leaves the app (Home) and later comes back to [activity]: the app's activities stop, the process goes to the background, and it starts again. */
    fun leaveAndReturn(activity: Activity) {
        // Robolectric leaves an activity that started another started (and one that finished): Home stops them all.
        for ((started, controller) in controllers.entries.toList()) {
            val state = (started as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState ?: continue
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) controller.stop()
        }
        settle(2000)
        controllers.getValue(activity).restart().resume()
    }

    /** Lets the main looper run its posted and delayed work, and background work finish. */
    fun settle(millis: Long = 6000) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            left -= 200
        }
    }

    /** Settles until [done] holds, giving background work (network, IO) real time; false after [seconds]. */
    fun settleUntil(seconds: Int = 60, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
        return done()
    }

    /** The activity that [from] started last, if any, or null. */
    fun nextStarted(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** Whether [from] (or the app) has started an activity not yet taken by [nextStarted]. */
    fun hasStarted(from: Activity): Boolean =
        shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null

    /** Follows started activities from [activity] and returns the one in front. */
    fun follow(activity: Activity, hops: Int = 5): Activity {
        var current = activity
        repeat(hops) {
            val next = nextStarted(current) ?: return current
            if (next.component == null) return current
            current = start(next)
            settle()
        }
        return current
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(n)
        n.children.forEach { yieldAll(nodes(it)) }
    }

    private fun label(n: SemanticsNode): String {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""
        val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: ""
        return "$text $desc"
    }

    /** The windows in front first: dialogs that show (a full-screen ad's placeholder is one), then the activity's. */
    private fun roots(activity: Activity): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } +
            activity.window.decorView

    /** Robolectric draws no frame, and Compose lays out a lazy list's new items in its draw pass: lay out each root as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layout(activity: Activity) =
        roots(activity).flatMap { views(it).filterIsInstance<ViewRootForTest>().toList() }.forEach { it.measureAndLayoutForTest() }

    /** Visible texts on the screen, for messages. */
    fun texts(activity: Activity): List<String> = layout(activity).let { roots(activity) }.asSequence().flatMap { views(it) }.flatMap { v ->
        when (v) {
            is ViewRootForTest -> nodes(v.semanticsOwner.unmergedRootSemanticsNode).map { label(it).trim() }
            is TextView -> sequenceOf(v.text.toString())
            else -> emptySequence()
        }
    }.filter { it.isNotEmpty() }.toList()

    /** Taps the first thing on screen that shows [text] (only [text], when [exact]); false if there is none. */
    fun tap(activity: Activity, text: String, exact: Boolean = false): Boolean {
        layout(activity)
        for (v in roots(activity).asSequence().flatMap { views(it) }) {
            if (v is ViewRootForTest) {
                val hit = nodes(v.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { if (exact) label(it).trim() == text else label(it).contains(text, ignoreCase = true) }
                var n: SemanticsNode? = hit
                while (n != null) {
                    val click = n.config.getOrNull(SemanticsActions.OnClick)
                    if (click?.action != null) { click.action!!.invoke(); return true }
                    n = n.parent
                }
            } else if (v is TextView && v.text.toString().contains(text, ignoreCase = true)) {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                (c ?: v).performClick()
                return true
            }
        }
        return false
    }

    /** Types [text] into the first text field on screen; false if there is none. */
    fun type(activity: Activity, text: String): Boolean {
        layout(activity)
        for (v in roots(activity).asSequence().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()) {
            val field = nodes(v.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            if (field != null) return field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        }
        return false
    }

    /** Drags a finger across the middle of the first thing on screen that shows [text], edge to edge; false if there is none. */
    fun drag(activity: Activity, text: String): Boolean {
        layout(activity)
        val root = roots(activity).asSequence().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .firstOrNull { v -> nodes(v.semanticsOwner.unmergedRootSemanticsNode).any { label(it).contains(text, ignoreCase = true) } } ?: return false
        val box = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { label(it).contains(text, ignoreCase = true) }.boundsInRoot
        val steps = listOf(MotionEvent.ACTION_DOWN to box.left + 1, MotionEvent.ACTION_MOVE to box.center.x, MotionEvent.ACTION_MOVE to box.right - 1, MotionEvent.ACTION_UP to box.right - 1)
        val start = SystemClock.uptimeMillis()
        steps.forEachIndexed { i, (action, x) ->
            root.view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50L * i, action, x, box.center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        return true
    }

    /** A finger's tap, held for [holdMillis], in the middle of the first thing on screen labelled exactly [text] (for what takes touches, not clicks); false if there is none. */
    fun press(activity: Activity, text: String, holdMillis: Long = 0): Boolean {
        layout(activity)
        for (root in roots(activity).asSequence().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { label(it).trim() == text } ?: continue
            val center = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
            // A long press times out on the clock of the coroutines' own timer thread: hold in real time.
            val release = System.currentTimeMillis() + holdMillis
            while (System.currentTimeMillis() < release) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }
        return false
    }

    /** Closes the full-screen ad placeholder in front once it shows; false if none shows within [seconds]. */
    fun closeAd(activity: Activity, seconds: Int = 20): Boolean =
        settleUntil(seconds) { texts(activity).any { "tap to close" in it } } && tap(activity, "tap to close")

    /** Draws the activity's window to a PNG file. */
    fun shot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots(activity).reversed().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
