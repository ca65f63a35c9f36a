package app.crash2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

object CrashReporter {

    /**
     * Prefixes end with a dot, so "java." does not cover "javax."; that is why both are listed.
     */
    private val ignoredPackages = listOf(
        "android.",
        "androidx.",
        "java.",
        "javax.",
        "jdk.",
        "kotlin.",
        "kotlinx.",
        "dalvik.",
        "libcore.",
        "sun.",
        "com.android.",
        "com.google.",
    )

    /**
     * Extracts the true crash location from a throwable.
     * Prioritizes your own code frames over framework/library frames,
     * falling back to the last frame, or "unknown" for an empty trace.
     */

    fun findCrashLocation(throwable: Throwable): String {
        val frames = throwable.stackTrace
        // The first app frame is the innermost, nearest the throw; without one the outermost frame
        // is used.
        val appFrame = frames.firstOrNull { isAppFrame(it) }
        if (appFrame != null) return formatFrame(appFrame)
        val lastFrame = frames.lastOrNull() ?: return "unknown"
        return formatFrame(lastFrame)
    }

    /**
     * Formats a full readable trace string,
     * limited to app frames only, max 3 levels deep.
     * Example:
     *   "MainActivity.kt:42 < DetailStory.kt:88 < Adapter.kt:15"
     */
    fun formatTrace(frames: Array<StackTraceElement>): String {
        // At most three app frames, innermost first; the joined string is cut to 100 characters,
        // possibly mid-frame.
        return frames
            .asSequence()
            .filter { isAppFrame(it) }
            .take(3)
            .joinToString(" < ") { formatFrame(it) }
            .ifEmpty { "unknown" }
            .take(100)
    }

    /**
     * Returns true if the frame has a file name and does not come from
     * one of the ignored framework or runtime packages.
     */
    fun isAppFrame(element: StackTraceElement): Boolean {
        // A frame without a file name is never an app frame, whatever its package.
        if (element.fileName == null) return false
        val className = element.className
        return ignoredPackages.none { className.startsWith(it) }
    }

    /**
     * Formats one stack frame as: "FileName.kt:lineNumber"
     * Example: "MainActivity.kt:42"
     */
    fun formatFrame(element: StackTraceElement): String {
        val file = element.fileName ?: "Unknown"
        // Line numbers of 0 or below, such as -1 for unknown, give only the file, e.g. "Foo.kt".
        return if (element.lineNumber > 0) "$file:${element.lineNumber}" else file
    }

    /**
     * Builds a fully structured event bundle from any throwable.
     */
    fun recordCrash(thread: Thread, throwable: Throwable) {
        // Follow the cause chain, at most 16 deep, to the root cause.
        val root = generateSequence(throwable) { it.cause }.take(16).last()

        val data = Bundle().apply {
            // Every string value is cut to at most 100 characters.
            putString("crash_type", throwable.javaClass.simpleName.take(100))
            putString("crash_location", findCrashLocation(throwable))
            putString("crash_trace", formatTrace(throwable.stackTrace))
            putString("crash_message", (throwable.message ?: "none").take(100))
            putString("crash_thread", thread.name.take(100))
            // Decided by name alone: any thread named "main" counts.
            putString("is_main_thread", (thread.name == "main").toString())
            // With no cause the throwable is its own root, and the root fields are left out.
            if (root !== throwable) {
              putString("crash_root_type", root.javaClass.simpleName.take(100))
              putString("crash_root_location", findCrashLocation(root))
            }
        }

        data.logEvent("crash_trigger_log")
    }


    fun Bundle.logEvent(type: String) {
        val extras = keySet().joinToString { key -> "$key='${getString(key)}'" }
        // Any failure here is caught, so recording a crash never throws from logging.
        try {
            (AppClass.themeLazy.value as FirebaseAnalytics).logEvent(type, this)
        } catch (error: Throwable) {
           error.message
        }
    }
}
