/*
 * Handles a tap on a frame-size template. It may send a create_template analytics event, then
 * stores the tapped FrameSize in the shared selection state. After that it logs a format event and
 * a debug line, and finally raises the selecting flag. Implementing () -> Unit lets an instance
 * stand wherever a click lambda is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import analytics.events.EventLogger
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.models.FrameSize
import app.util.DebugLog as AppLogger

class TemplateClickAction(
    private val openFrom: String,
    private val template: FrameSize,
    private val onSelectedTemplate: MutableState<FrameSize?>,
    private val isPremium: MutableState<Boolean>,
    private val isSelecting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The Portrait default applies only to the analytics key and bundle. The format event
        // below uses template.type as is, so a null type there yields start_with_format_null.
        val templateType = template.type ?: "Portrait"
        val triggerFrom = openFrom
        // The key joins origin and type: opened from editor with type Square gives
        // create_template:editor:Square. The event is sent only when tryRecordEvent returns true.
        val shouldTrack = AnalyticsTracker.tryRecordEvent("create_template:$triggerFrom:$templateType")
        if (shouldTrack) {
            val bundle = Bundle().apply {
                putString("template_type", templateType)
                putString("trigger_from", triggerFrom)
                putString("user_category", AnalyticsCore.userCategory)
                putString("payment_plan", AnalyticsCore.paymentPlan)
                putString("status", AnalyticsCore.subscriptionStatus)
            }
            AnalyticsTracker.tracker
                .track("create_template", AnalyticsCore.bundleToJson(bundle))
        }
        // The selection is stored whether or not the analytics event was sent.
        onSelectedTemplate.value = template

        EventLogger.logEvent(
            "start_with_format_${
                template.type
            }"
        )

        AppLogger.logKmp(
            "RATIO-SelectedFrame:$template"
        )

        // Set after the selection is stored, so anything reacting to this flag finds
        // onSelectedTemplate already filled.
        isSelecting.value = true
    }
}
