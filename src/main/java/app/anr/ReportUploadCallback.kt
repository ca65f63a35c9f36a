/*
 * Handles the upload response for the reports from AnrReportSender. When the response's c field is
 * null and its d_4 object has "success" set to true, each report's a field is passed to t5.g_2.a.
 */
package app.anr

import org.json.JSONException

class ReportUploadCallback(
    val validReports: List<t5.c_2>
) : com.facebook.GraphRequest.b_2 {
    override fun b(graphResponse: com.facebook.g_2) {
        if (w5.a_2.b(AnrReportSender::class.java)) {
            return
        }
        try {
            try {
                if (graphResponse.c == null) {
                    val jsonObject = graphResponse.d_4
                    // A missing "success" key or a value that cannot be read as a boolean throws
                    // JSONException. The inner catch drops it, and no report is passed on.
                    if (jsonObject != null && jsonObject.getBoolean("success")) {
                        for (report in validReports) {
                            t5.g_2.a(report.a)
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (throwable: Throwable) {
            w5.a_2.a(AnrReportSender::class.java, throwable)
        }
    }
}
