/*
 * Handles the crash-report upload reply. The report files are deleted only when the response has
 * no error and its JSON has success set to true. A missing success key throws JSONException, which
 * is swallowed, so the files are kept.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import t5.CrashReport
import t5.CrashUtils

class ReportUploadCallback(private val validReports: List<CrashReport>) : GraphRequest.Callback {
        override fun onCompleted(response: GraphResponse) {
            try {
                if (response.error == null) {
                    val result = response.jsonObject
                    if (result != null && result.getBoolean("success")) {
                        for (report in validReports) {
                            CrashUtils.delete(report.file)
                        }
                    }
                }
            } catch (e: JSONException) {
                // ignore
            }
        }
    }
