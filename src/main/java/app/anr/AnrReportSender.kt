/*
 * Loads saved reports from the directory returned by t5.g_2.b, keeps those whose a() returns true,
 * and sorts them with ReportTimestampComparator. The first five go as a JSON array under
 * "anr_reports" to t5.g_2.f with a ReportUploadCallback. The whole body is skipped when w5.a_2.b
 * returns true for this class or com.facebook.internal.w_2.r() returns true.
 */
package app.anr

import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    @JvmField
    val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (w5.a_2.b(AnrReportSender::class.java)) {
            return
        }
        try {
            if (com.facebook.internal.w_2.r()) {
                return
            }
            val reportDirectory = t5.g_2.b()
            // A null directory or a null listing becomes an empty array, so t5.g_2.f is still
            // called, with an empty payload.
            val listFiles = reportDirectory?.listFiles(t5.e_2()) ?: arrayOf()
            val list = listFiles.map { file -> t5.c_2.a_2.c(file) }
            val validReports = list.filter { report -> report.a() }
            val sortedReports = validReports.sortedWith(ReportTimestampComparator())
            val jsonArray = JSONArray()
            // Example: 8 valid reports put only the first 5 after sorting into the payload.
            val count = minOf(sortedReports.size, 5)
            for (i in 0 until count) {
                jsonArray.put(sortedReports[i])
            }
            // The callback gets the full sorted list, not only the five placed in jsonArray, so a
            // success response acts on every valid report.
            t5.g_2.f("anr_reports", jsonArray, ReportUploadCallback(sortedReports))
        } catch (throwable: Throwable) {
            w5.a_2.a(AnrReportSender::class.java, throwable)
        }
    }
}
