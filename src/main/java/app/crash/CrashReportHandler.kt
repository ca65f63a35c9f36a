/*
 * Acts as an uncaught-exception handler that records and sends a crash report when any frame in
 * the exception's cause chain passes CrashUtils.isCrashElement. It then always passes the
 * throwable on to the handler it wraps. sendReports loads saved report files and keeps the valid
 * ones, newest first. It uploads up to five of them and leaves deletion to ReportUploadCallback.
 */
package app.crash

import com.facebook.internal.w_2
import org.json.JSONArray
import t5.CrashLogger
import t5.CrashReport
import t5.CrashReportFileFilter
import t5.CrashUtils
import java.io.File
import kotlin.math.min

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {
            var cause: Throwable? = e
            var previous: Throwable? = null
            // Comparing with the previous cause stops a throwable that lists itself as its own
            // cause. The label ends the whole walk at the first matching frame, so one crash
            // yields one report.
            outer@ while (cause != null && cause !== previous) {
                for (element in cause.stackTrace) {
                    if (CrashUtils.isCrashElement(element)) {
                        CrashLogger.log(e)
                        CrashReport.CrashReportStore
                            .create(e, CrashReport.CrashReportType.CrashReport)
                            .send()
                        break@outer
                    }
                }
                previous = cause
                cause = cause.cause
            }
        }

        // This runs whether or not a report was made, so the wrapped handler's normal crash
        // handling still happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object CrashReportSender {
        var instance: CrashReportHandler? = null

        fun sendReports() {
            if (w_2.r()) {
                return
            }

            val crashDir: File? = CrashUtils.crashDir()
            // A missing directory or a failed listing gives an empty array, so upload still runs
            // with no attachments.
            val crashFiles: Array<File> = crashDir?.listFiles(CrashReportFileFilter()) ?: emptyArray()

            val validReports = crashFiles
                .map { CrashReport.CrashReportStore.load(it) }
                .filter { it.isValid() }
                .sortedWith(ReportTimeComparator())

            val attachments = JSONArray()
            // Example: with eight valid reports, indices 0 to 4, the five newest, are attached.
            for (i in 0 until min(validReports.size, 5)) {
                attachments.put(validReports[i])
            }

            CrashUtils.upload(
                "crash_reports",
                attachments,
                ReportUploadCallback(validReports),
            )
        }
    }
}
