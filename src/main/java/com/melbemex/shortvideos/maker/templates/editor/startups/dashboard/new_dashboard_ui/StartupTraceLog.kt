/*
 * Logs timing steps tagged DASH_TRACE, giving milliseconds since the previous step and since the
 * trace start. Example: starting at 1000, calls at 1250 and 1400 log step=250 total=250, then
 * step=150 total=400.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.os.SystemClock
import app.util.DebugLog

object StartupTraceLog {
    private var totalStart = 0L
    private var lastStep = 0L

    @JvmStatic
    fun logStep(step: String, start: Boolean = false) {
        val now = SystemClock.uptimeMillis()
        if (start || totalStart == 0L) {
            totalStart = now
            lastStep = now
        }
        DebugLog.logTagged("DASH_TRACE", "$step: step=${now - lastStep}ms total=${now - totalStart}ms")
        lastStep = now
    }
}
