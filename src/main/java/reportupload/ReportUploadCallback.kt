/*
 * Handles the reply to a Graph request for crash reports: only an error-free reply whose JSON has
 * success true deletes each report's file.
 */
package reportupload

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import reportutils.CrashUtils

class ReportUploadCallback(private val reports: ArrayList<ValidReport>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                val jsonObject = response.jsonObject
                // getBoolean throws JSONException if success is missing or not boolean, and the
                // catch then keeps all files.
                if (jsonObject != null && jsonObject.getBoolean("success")) {
                    for (report in reports) {
                        CrashUtils.delete(report.path)
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
