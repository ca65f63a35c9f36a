/*
 * Writes one debug line per API call with a running call count, endpoint, duration and status, but
 * drops a call when the same endpoint was last logged 200 ms ago or less.
 */
package app.api

import app.util.DebugLog
import org.json.JSONException
import org.json.JSONObject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

object ApiTimeLogger {
    // TAG to filter logs in Logcat
    private const val TAG = "API_TIME_LOG"

    /**
     * Holds the mark of the last logged call for each endpoint; skipped calls never update it.
     */
    private val lastCallTimes =
        mutableMapOf<String, TimeMark>()

    private val minInterval: Duration = 200.milliseconds

    private var requestCount = 0

    @Throws(JSONException::class)
    fun logApiCall(statusCode:Int, durationMs: Long, endpoint: String) {
        requestCount ++
        val now = TimeSource.Monotonic.markNow()
        val previousTime = lastCallTimes[endpoint]
        // The count has already risen, so skipped calls still advance it. For example, calls at 0,
        // 150 and 250 ms log, skip, then log, because 250 ms is measured from 0.
        if (previousTime != null && previousTime.elapsedNow() <= minInterval) {
            DebugLog.write(TAG, "requestsCount:$requestCount, too soon — skip this event")
            return
        }

        lastCallTimes[endpoint] = now

        val message = buildString {
            append("requestsCount: ")
            append(requestCount)
            append(", endpoint: ")
            append(endpoint)
            append(", durationMs: ")
            append(durationMs)
            append(", statusCode: ")
            append(statusCode)
        }

        val isSuccess = statusCode in 200..299

        DebugLog.write(
            TAG,
            message,
        )

        val jsonLog = JSONObject().apply {
            put("endpoint", endpoint)
            put("response_time_ms", durationMs)
            put("status_code", statusCode)
            put("success", isSuccess)
        }
    }
}
