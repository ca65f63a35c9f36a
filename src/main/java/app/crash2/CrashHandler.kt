package app.crash2

import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * With no previous handler (null) the crash is only recorded and not passed on.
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
        // Always hand the crash on to the previous handler.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
