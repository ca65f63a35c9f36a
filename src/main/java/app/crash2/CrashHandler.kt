package app.crash2

import app.dispatch.AmplitudaErrorHandler
import android.content.Intent
import app.util.DebugLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler.CrashActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * The crash is recorded and the crash screen opened; with no previous handler (null) it is
     * not passed on.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Runs first; a throw at any step skips the remaining telemetry but never the hand-off
            // below.
            CrashReporter.recordCrash(thread, throwable)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("crash_thread", thread.name)
            crashlytics.setCustomKey("crash_location", CrashReporter.findCrashLocation(throwable))
            crashlytics.setCustomKey("crash_type", throwable.javaClass.simpleName)
            crashlytics.log("Crash on '${thread.name}' at ${CrashReporter.findCrashLocation(throwable)}")
            DebugLog.write("CRASH_LOG", throwable.javaClass.simpleName + " @ " + CrashReporter.findCrashLocation(throwable))
        } catch (telemetryError: Throwable) {
            // Never let crash reporting break crash propagation.
            AmplitudaErrorHandler.reportError("crash telemetry failed: ", telemetryError.message, "CRASH_LOG")
        }
        // The crash screen runs in its own process (":crash" in the manifest), so it stays when
        // the previous handler ends this one.
        try {
            val context = AppClass.appContext
            context.startActivity(Intent(context, CrashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } catch (_: Throwable) {
        }
        // Always hand the crash on to the previous handler.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
